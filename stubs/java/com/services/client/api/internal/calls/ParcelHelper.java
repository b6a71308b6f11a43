// Stand-in for the services client's parcel helper (com.services.client.api.internal.calls.ParcelHelper),
// which is not available here.
package com.services.client.api.internal.calls;

import android.os.IInterface;
import android.os.Parcel;

public final class ParcelHelper {
    private ParcelHelper() {
    }

    /**
     * Writes the binder of obj; a null obj writes a null binder.
     */
    public static void writeInterface(Parcel parcel, IInterface obj) {
        parcel.writeStrongBinder(obj == null ? null : obj.asBinder());
    }
}
