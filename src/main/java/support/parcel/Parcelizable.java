package support.parcel;

/**
 * Marks a class whose generated "<Name>Parcelizer" lives beside it; see
 * VersionedParcel.getParcelClass.
 */
public interface Parcelizable {
}
