/*
 * Reads and writes tagged fields in an Android Parcel, each stored as a size int, a tag int and
 * the payload. writeField closes the previous field and reserves a zero size slot, which
 * closeField later overwrites with the field's full length. hasField scans forward from
 * mNextReadSlot, jumping by stored sizes, until it finds the tag or reaches mEnd; fields already
 * passed are not found again, so reads must follow the write order.
 */
package support.parcel;

import android.os.Parcel;
import android.util.SparseIntArray;

import com.common.text.helpers.Strings;

public class ParcelVersionedParcel extends VersionedParcel {
    public final int mEnd;
    public final int mOffset;
    public final Parcel mParcel;
    public final String mPrefix;
    /**
     * Maps each written tag to the position of its size slot.
     */
    public final SparseIntArray mPositionLookup = new SparseIntArray();
    /**
     * -1 means no field is open, so closeField does nothing.
     */
    public int mCurrentField = -1;
    public int mNextReadSlot = 0;

    @Override // support.parcel.VersionedParcel
    public String readString() {
        return this.mParcel.readString();
    }

    public ParcelVersionedParcel(Parcel p, int offset, int end, String prefix) {
        this.mParcel = p;
        this.mOffset = offset;
        this.mEnd = end;
        this.mNextReadSlot = this.mOffset;
        this.mPrefix = prefix;
    }

    @Override // support.parcel.VersionedParcel
    public boolean hasField(int fieldTag) {
        int payloadStart;
        boolean found;
        while (true) {
            payloadStart = -1;
            if (this.mNextReadSlot >= this.mEnd) {
                found = false;
                break;
            }
            this.mParcel.setDataPosition(this.mNextReadSlot);
            int size = this.mParcel.readInt();
            int extractedFieldTag = this.mParcel.readInt();
            // The size includes the 8-byte header, so adding it lands on the next field's header.
            this.mNextReadSlot += size;
            if (extractedFieldTag == fieldTag) {
                payloadStart = this.mParcel.dataPosition();
                found = true;
                break;
            }
        }
        if (found) {
            this.mParcel.setDataPosition(payloadStart);
        }
        return found;
    }

    @Override // support.parcel.VersionedParcel
    public void closeField() {
        if (this.mCurrentField >= 0) {
            int offset = this.mPositionLookup.get(this.mCurrentField);
            int inClosing = this.mParcel.dataPosition();
            this.mParcel.setDataPosition(offset);
            // Back-fills the size slot with the distance from the slot to the current end; an int
            // payload gives 12.
            this.mParcel.writeInt(inClosing - offset);
            this.mParcel.setDataPosition(inClosing);
        }
    }

    @Override // support.parcel.VersionedParcel
    public void writeField(int fieldTag) {
        closeField();
        this.mCurrentField = fieldTag;
        this.mPositionLookup.put(fieldTag, this.mParcel.dataPosition());
        this.mParcel.writeInt(0);
        this.mParcel.writeInt(fieldTag);
    }

    @Override // support.parcel.VersionedParcel
    public VersionedParcel createSubParcel() {
        // The sub-parcel starts at the current position and ends where the current field ends, or
        // at mEnd when no field has been read; its prefix gains two spaces.
        return new ParcelVersionedParcel(this.mParcel, this.mParcel.dataPosition(), this.mNextReadSlot == this.mOffset ? this.mEnd : this.mNextReadSlot, Strings.appendAll(new StringBuilder(), this.mPrefix, "  "));
    }
}
