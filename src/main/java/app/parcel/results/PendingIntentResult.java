/*
 * Parcelable wrapper around a single PendingIntent, written as a framed object with one field.
 */
package app.parcel.results;

import app.data.ParcelWriter;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcels.ParcelableBase;

public final class PendingIntentResult extends ParcelableBase {
    public static final Parcelable.Creator<PendingIntentResult> CREATOR = new ParcelCreator(9);

    public final PendingIntent pendingIntent;

    public PendingIntentResult(PendingIntent pendingIntent) {
        this.pendingIntent = pendingIntent;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The start position is kept so endObject can close the frame. The caller's write flags
        // are passed on unchanged when the nested PendingIntent is written as field 1.
        int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeParcelable(parcel, 1, this.pendingIntent, i);
        ParcelWriter.endObject(parcel, start);
    }
}
