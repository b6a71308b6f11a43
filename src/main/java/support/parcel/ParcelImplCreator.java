/*
 * Parcelable creator that rebuilds ParcelImpl objects through ParcelImpl's own CREATOR and makes
 * ParcelImpl arrays, so array casts to ParcelImpl[] succeed.
 */
package support.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class ParcelImplCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public Object createFromParcel(Parcel parcel) {
        // ParcelImpl(Parcel) is protected; its own CREATOR calls it.
        return ParcelImpl.CREATOR.createFromParcel(parcel);
    }

    @Override // android.os.Parcelable.Creator
    public Object[] newArray(int size) {
        return new ParcelImpl[size];
    }
}
