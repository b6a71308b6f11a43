/*
 * Carries one int through VersionedParcel round trips in VersionedParcelTest.
 */
package support.parcel;

import androidx.versionedparcelable.VersionedParcelable;

/** A tiny parcelizable value; its parcelizer is SampleParcelizer. */
public class Sample implements Parcelizable, VersionedParcelable {
    public int value;
}
