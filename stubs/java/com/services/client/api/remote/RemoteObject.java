// Stand-in for the services client's remote interface (com.services.client.api.remote.RemoteObject),
// which is not available here.
package com.services.client.api.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.services.client.api.internal.calls.RemoteProxy;

public interface RemoteObject extends IInterface {
    String DESCRIPTOR = "com.services.client.api.remote.RemoteObject";

    /**
     * The local side: a Binder that answers queryLocalInterface with itself.
     */
    abstract class Stub extends Binder implements RemoteObject {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object behind binder, or a proxy over it; null for a null binder.
         */
        public static RemoteObject asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof RemoteObject) {
                return (RemoteObject) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * The remote side, reached through transactions on the binder.
         */
        static class Proxy extends RemoteProxy implements RemoteObject {
            Proxy(IBinder remote) {
                super(remote, DESCRIPTOR);
            }
        }
    }
}
