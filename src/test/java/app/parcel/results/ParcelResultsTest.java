/*
 * Writes several parcelable results into one Parcel back to back, then reads them back in the same
 * order through each class's CREATOR. The reads only line up if every writeToParcel and its
 * matching creator consume exactly the same bytes, and that includes a null PendingIntent.
 */
package app.parcel.results;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ParcelResultsTest {
    @Test
    public void resultsReadBackThroughTheirCreators() {
        // Request code 3 and FLAG_IMMUTABLE only serve to make a real PendingIntent that can be
        // compared after the round trip.
        PendingIntent intent = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 3,
                new Intent("open"), PendingIntent.FLAG_IMMUTABLE);
        Parcel parcel = Parcel.obtain();
        // Written one after another: each object's size must bring the reader to the next one.
        new StatusResult(7, true).writeToParcel(parcel, 0);
        new IntFlagResult(5, false).writeToParcel(parcel, 0);
        new PendingIntentResult(intent).writeToParcel(parcel, 0);
        new PendingIntentResult(null).writeToParcel(parcel, 0);
        new IntFlagResult(9, true).writeToParcel(parcel, 0);
        // Rewinds to the start, because after the writes the position sits at the end and nothing
        // would be read.
        parcel.setDataPosition(0);

        StatusResult status = StatusResult.CREATOR.createFromParcel(parcel);
        assertEquals(7, status.code);
        assertTrue(status.enabled);
        IntFlagResult flag = IntFlagResult.CREATOR.createFromParcel(parcel);
        assertEquals(5, flag.code);
        assertFalse(flag.flag);
        assertEquals(intent, PendingIntentResult.CREATOR.createFromParcel(parcel).pendingIntent);
        // A null pending intent comes back as null and still leaves the reader at the next
        // IntFlagResult, so the following read gets 9 and true.
        assertNull(PendingIntentResult.CREATOR.createFromParcel(parcel).pendingIntent);
        flag = IntFlagResult.CREATOR.createFromParcel(parcel);
        assertEquals(9, flag.code);
        assertTrue(flag.flag);
        // Ending exactly at the data size shows that no bytes were left unread or read twice.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
