/*
 * Defines the tagged-field protocol that ParcelVersionedParcel implements, plus typed helpers
 * built on it. readInt and readParcelable return the given current value when the field is absent;
 * the helpers reach the Parcel by casting this to ParcelVersionedParcel, so they work only on that
 * subclass.
 */
package support.parcel;

import android.os.Parcelable;

public abstract class VersionedParcel {
    public abstract void closeField();

    public abstract VersionedParcel createSubParcel();

    public abstract boolean hasField(int fieldTag);

    public abstract String readString();

    public abstract void writeField(int fieldTag);

    public void setOutputFields(boolean fieldTag150, boolean fieldTag151) {
    }

    public int readInt(int current, int fieldId) {
        if (!hasField(fieldId)) {
            return current;
        }
        return ((ParcelVersionedParcel) this).mParcel.readInt();
    }

    public void writeInt(int val, int fieldId) {
        writeField(fieldId);
        ((ParcelVersionedParcel) this).mParcel.writeInt(val);
    }

    public <T extends Parcelable> T readParcelable(T current, int fieldId) {
        if (!hasField(fieldId)) {
            return current;
        }
        return ((ParcelVersionedParcel) this).mParcel.readParcelable(ParcelVersionedParcel.class.getClassLoader());
    }

    // Looks up the generated "<Name>Parcelizer" class next to the given class
    public static Class getParcelClass(Class<? extends Parcelizable> c) throws ClassNotFoundException {
        // For a.b.Foo the name is a.b.FooParcelizer; false loads the class without initialising
        // it.
        return Class.forName(String.format("%s.%sParcelizer", c.getPackage().getName(), c.getSimpleName()), false, c.getClassLoader());
    }
}
