/*
 * Static read and write pair that VersionedParcelTest expects getParcelClass(Sample.class) to
 * find.
 */
package support.parcel;

import androidx.versionedparcelable.VersionedParcel;

/** Reads and writes Sample.value as field 1. */
public final class SampleParcelizer {
    public static Sample read(VersionedParcel parcel) {
        Sample sample = new Sample();
        // A new Sample's 0 is the fallback when field 1 is absent.
        sample.value = parcel.readInt(sample.value, 1);
        return sample;
    }

    public static void write(Sample sample, VersionedParcel parcel) {
        parcel.writeInt(sample.value, 1);
    }
}
