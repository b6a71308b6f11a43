/*
 * Checks the Strings helpers against fixed expected values under Robolectric, which supplies
 * android.util.Log, Parcel and Binder to the JVM test. The helpers covered are text joining,
 * number helpers, error and verbose logging, binder reading, futures and an outgoing binder call.
 * The outgoing call is checked through a local Binder subclass that records what its onTransact
 * receives.
 */
package com.common.text.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.util.Log;

import com.badlogic.gdx.graphics.g3d.particles.values.ScaledNumericValue;
import com.services.client.api.internal.calls.RemoteProxy;
import com.services.client.api.remote.RemoteObject;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import support.common.util.SharedUtils;

@RunWith(RobolectricTestRunner.class)
public class StringsTest {
    @Test
    public void textAndNumberHelpers() {
        // The leading int never appears in the result; only the values after it are joined.
        assertEquals("a1", Strings.concat(1, "a", 1));
        assertEquals("a1b2", Strings.concat(1, "a", 1, "b", 2));
        assertEquals("ab", Strings.concat(1, "a", "b"));
        assertEquals("abc", Strings.concat(1, "a", "b", "c"));
        assertEquals("abcd", Strings.concat(1, "a", "b", "c", "d"));
        assertEquals("a1", Strings.concat("a", 1));
        assertEquals("anull", Strings.concat("a", (Object) null));
        assertEquals("a1b", Strings.concat("a", (Object) 1, "b"));
        assertEquals("ab", Strings.concat("a", "b"));
        assertEquals("abc", Strings.concat("a", "b", "c"));
        assertEquals("abcde", Strings.concatBuilder(1, "a", "b", "c", "d").append('e').toString());
        assertEquals("a", Strings.builderOf("a").toString());
        assertEquals("a1b", Strings.builderOf("a", 1, "b").toString());
        assertEquals("1-SECONDS;", Strings.appendAll(new StringBuilder(), 1, "-", TimeUnit.SECONDS, ';'));
        assertEquals("ab", Strings.appendAll(new StringBuilder(), "a", "b"));
        Object o = new Object();
        StringBuilder sb = new StringBuilder();
        // Object.toString gives the class name, '@' and the hex identity hash, so this expects
        // appendIdentity to rebuild exactly that text from these arguments.
        Strings.appendIdentity(Object.class, sb, '@', o, "");
        assertEquals(o.toString(), sb.toString());
        assertEquals("x", Strings.repeatChar(8, 'x').toString());

        assertEquals(10f, Strings.scaleOffset(5, 2, 3, 1), 0f);
        assertEquals(5f, Strings.scaleAndAdd(0.5f, 4, 1, 2), 0f);
        ScaledNumericValue scale = new ScaledNumericValue();
        // The scale rises linearly from 0 to 1 over the timeline, so at 0.5 it reads 0.5.
        scale.setScaling(new float[] {0, 1});
        scale.setTimeline(new float[] {0, 1});
        assertEquals(3f, Strings.scaledValue(scale, 0.5f, 4, 1), 1e-6f);
        assertEquals(2 + 6, Strings.sumOf(300, 1, 2, 3));
        assertEquals(6, Strings.lengthPlus(null, 2));
    }

    @Test
    public void logsAndRemoteCalls() throws Exception {
        Throwable cause = new IllegalStateException();
        assertNotNull(Strings.remoteError("failed", cause));
        // get(0) relies on remoteError writing the first entry under SharedUtils.TAG in this test.
        ShadowLog.LogItem error = ShadowLog.getLogsForTag(SharedUtils.TAG).get(0);
        assertEquals(Log.ERROR, error.type);
        assertEquals("failed", error.msg);
        assertSame(cause, error.throwable);
        // The last argument is the tag, and the others are joined into the message.
        Strings.logVerbose("n=", 5, "T");
        assertEquals("n=5", ShadowLog.getLogsForTag("T").get(0).msg);

        RemoteObject.Stub local = new RemoteObject.Stub() {};
        Parcel parcel = Parcel.obtain();
        // Within one process, a Binder written to a parcel reads back as the same object, so
        // readBinder must return local itself.
        parcel.writeStrongBinder(local);
        parcel.setDataPosition(0);
        assertSame(local, Strings.readBinder(parcel));

        // Runnable::run executes tasks at once on the calling thread, so get() needs no other
        // thread to finish the future.
        assertEquals("v", Strings.newFuture("v", Runnable::run, "load").get());

        class Recorder extends Binder {
            int code;
            IBinder received;

            @Override
            protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
                // enforceInterface throws unless the data starts with the svc token, which
                // RemoteProxy.obtainData writes.
                data.enforceInterface("svc");
                this.code = code;
                this.received = data.readStrongBinder();
                return true;
            }
        }
        Recorder remote = new Recorder();
        // Binder.transact on a local Binder calls onTransact directly, so code and received are
        // set before the asserts run.
        Strings.writeInterface(new RemoteProxy(remote, "svc"), local, 5);
        assertEquals(5, remote.code);
        assertSame(local, remote.received);
    }
}
