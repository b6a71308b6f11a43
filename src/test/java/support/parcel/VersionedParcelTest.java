/*
 * Writes tagged fields into a raw Parcel by hand, including a nested field and a Parcelable, and
 * reads them back through ParcelVersionedParcel and a sub-parcel. It then round-trips Sample
 * through ParcelImpl and ParcelImplCreator.
 */
package support.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Parcel;

import androidx.versionedparcelable.ParcelImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VersionedParcelTest {
    @Test
    public void readsTaggedFieldsSubParcelsAndParcelables() {
        Parcel p = Parcel.obtain();
        ParcelVersionedParcel out = new ParcelVersionedParcel(p, 0, 0, "");
        out.writeInt(7, 1);
        out.writeField(2);
        // Field 2 holds a nested field 10, written by a parcel that starts inside it.
        ParcelVersionedParcel inner = new ParcelVersionedParcel(p, p.dataPosition(), 0, "");
        inner.writeInt(5, 10);
        inner.closeField();
        out.writeField(3);
        p.writeParcelable(new Point(3, 4), 0);
        out.closeField();

        ParcelVersionedParcel in = new ParcelVersionedParcel(p, 0, p.dataPosition(), "");
        assertEquals(7, in.readInt(-1, 1));
        assertTrue(in.hasField(2));
        // The sub-parcel is bounded by field 2, so it sees field 10 but not field 3.
        VersionedParcel sub = in.createSubParcel();
        assertEquals(5, sub.readInt(-1, 10));
        assertEquals("sub-parcel ends with field 2", -1, sub.readInt(-1, 3));
        assertEquals(new Point(3, 4), in.readParcelable(null, 3));
        // Field 4 was never written, so the default -1 comes back, and unwritten field 5 likewise
        // yields null.
        assertEquals(-1, in.readInt(-1, 4));
        assertNull(in.readParcelable(null, 5));
        p.recycle();
    }

    @Test
    public void findsParcelizerAndRebuildsParcelImpl() throws Exception {
        assertSame(SampleParcelizer.class, VersionedParcel.getParcelClass(Sample.class));

        Sample sample = new Sample();
        sample.value = 42;
        Parcel p = Parcel.obtain();
        new ParcelImpl(sample).writeToParcel(p, 0);
        // Rewinds so that the creator reads from the start of what writeToParcel wrote.
        p.setDataPosition(0);
        ParcelImplCreator creator = new ParcelImplCreator();
        // The value 42 must survive the trip, which relies on SampleParcelizer being found for
        // Sample.
        ParcelImpl back = (ParcelImpl) creator.createFromParcel(p);
        assertEquals(42, ((Sample) back.getVersionedParcel()).value);
        assertEquals(3, ((ParcelImpl[]) creator.newArray(3)).length);
        p.recycle();
    }
}
