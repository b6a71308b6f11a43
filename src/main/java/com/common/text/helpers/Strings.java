/*
 * Static helpers with no shared state: float formulas for scaled values, string concatenation
 * overloads, StringBuilder appenders, and thin wrappers around Parcel and binder calls, remote
 * errors and futures. Each method stands alone.
 */
package com.common.text.helpers;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import com.badlogic.gdx.graphics.g3d.particles.values.ScaledNumericValue;
import com.google.protobuf.CodedOutputStream;
import com.services.client.api.internal.calls.ParcelHelper;
import com.services.client.api.internal.calls.RemoteProxy;
import com.services.client.api.internal.calls.ValueFuture;
import com.services.client.api.remote.RemoteObject;

import java.util.concurrent.Executor;

import support.common.util.SharedUtils;

public class Strings {
    /**
     * (value - scaledHigh) * scaledLow + offset; value 5, scaledHigh 2, scaledLow 3, offset 1
     * gives 10.
     */
    public static float scaleOffset(float value, float scaledHigh, float scaledLow, float offset) {
        return ((value - scaledHigh) * scaledLow) + offset;
    }

    /**
     * The curve's scale at percentLife times scaledHigh plus scaledLow; scale 0.5, scaledHigh 10,
     * scaledLow 2 gives 7.
     */
    public static float scaledValue(ScaledNumericValue scale, float percentLife, float scaledHigh, float scaledLow) {
        return (scale.getScale(percentLife) * scaledHigh) + scaledLow;
    }

    /**
     * Only v1 goes through computeInt32SizeNoTag; v2 to v4 are added as they are.
     */
    public static int sumOf(int v1, int v2, int v3, int v4) {
        // v1 is counted as its varint byte length, so sumOf(300, 1, 2, 3) is 2 + 6 = 8; a negative
        // v1 counts as 10 bytes.
        return CodedOutputStream.computeInt32SizeNoTag(v1) + v2 + v3 + v4;
    }

    public static int lengthPlus(Object base, int addlen) {
        // A null base becomes "null", so lengthPlus(null, 1) is 5; lengthPlus(123, 5) is 8.
        return String.valueOf(base).length() + addlen;
    }

    /**
     * Logs msg and error, then returns a new RemoteException without message or cause for the
     * caller to throw.
     */
    public static RemoteException remoteError(String msg, Throwable error) {
        SharedUtils.logError(msg, error);
        return new RemoteException();
    }

    /**
     * The parcel is recycled after the binder is read, so the caller must not use it again.
     */
    public static RemoteObject readBinder(Parcel parcel) {
        RemoteObject result = RemoteObject.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return result;
    }

    /**
     * Registers the new future under label before returning it.
     */
    public static ValueFuture newFuture(Object value, Executor executor, String label) {
        ValueFuture future = new ValueFuture<>(value, executor);
        SharedUtils.trackFuture(future, label);
        return future;
    }

    /**
     * The builder holds the single character ch, with room for initialCapacity characters.
     */
    public static com.badlogic.gdx.utils.StringBuilder repeatChar(int initialCapacity, char ch) {
        com.badlogic.gdx.utils.StringBuilder sb = new com.badlogic.gdx.utils.StringBuilder(initialCapacity);
        sb.append(ch);
        return sb;
    }

    /**
     * size only sets the builder's starting capacity; concat(16, "Level ", 3) gives "Level 3".
     */
    public static String concat(int size, String s, int i) {
        return new StringBuilder(size).append(s).append(i).toString();
    }

    public static String concat(int size, String s, int i, String s1, int i2) {
        return new StringBuilder(size).append(s).append(i).append(s1).append(i2).toString();
    }

    public static String concat(int size, String s, String s1) {
        return new StringBuilder(size).append(s).append(s1).toString();
    }

    public static String concat(int size, String s, String s1, String s2) {
        return new StringBuilder(size).append(s).append(s1).append(s2).toString();
    }

    public static String concat(int size, String s, String s1, String s2, String s3) {
        return new StringBuilder(size).append(s).append(s1).append(s2).append(s3).toString();
    }

    /**
     * Plain concatenation; a null string or object appears as "null".
     */
    public static String concat(String s, int i) {
        return s + i;
    }

    public static String concat(String s, Object o) {
        return s + o;
    }

    public static String concat(String s, Object o, String s1) {
        return s + o + s1;
    }

    public static String concat(String s, String s1) {
        return s + s1;
    }

    public static String concat(String s, String s1, String s2) {
        return s + s1 + s2;
    }

    /**
     * Returns the builder's whole content, including text already in it; with an empty builder,
     * (1, ":", PAUSED, ')') gives "1:PAUSED)".
     */
    public static String appendAll(StringBuilder sb, int i, String s, Enum state, char suffix) {
        sb.append(i);
        sb.append(s);
        sb.append(state.name());
        sb.append(suffix);
        return sb.toString();
    }

    public static String appendAll(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static StringBuilder builderOf(String s) {
        return new StringBuilder().append(s);
    }

    public static StringBuilder builderOf(String s, int i, String s1) {
        return new StringBuilder().append(s).append(i).append(s1);
    }

    /**
     * Writes obj into a data parcel from the stub and sends it under transactionCode.
     */
    public static void writeInterface(RemoteProxy stub, IInterface obj, int transactionCode) {
        Parcel parcel = stub.obtainData();
        ParcelHelper.writeInterface(parcel, obj);
        stub.transact(transactionCode, parcel);
    }

    /**
     * Appends class name, sep and the identity hash in hex, such as java.lang.Object@a1b2.
     */
    public static void appendIdentity(Class c, StringBuilder sb, char sep, Object t, String suffix) {
        sb.append(c.getName());
        sb.append(sep);
        sb.append(Integer.toHexString(System.identityHashCode(t)));
        sb.append(suffix);
    }

    /**
     * lifePercent * amplitude + offset + base; 0.5, 4, 1, 2 gives 5.
     */
    public static float scaleAndAdd(float lifePercent, float amplitude, float offset, float base) {
        return (lifePercent * amplitude) + offset + base;
    }

    public static StringBuilder concatBuilder(int size, String s, String s1, String s2, String s3) {
        return new StringBuilder(size).append(s).append(s1).append(s2).append(s3);
    }

    /**
     * Logs msg followed by value at verbose level under tag.
     */
    public static void logVerbose(String msg, Object value, String tag) {
        Log.v(tag, msg + value);
    }
}
