/*
 * Parcelable result that holds a boolean and an int code, written as a framed object with two
 * numbered fields.
 */
package app.parcel.results;

import app.data.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcels.ParcelableBase;

public final class StatusResult extends ParcelableBase {
    public static final Parcelable.Creator<StatusResult> CREATOR = new ParcelCreator(8);

    public final boolean enabled;
    public final int code;

    public StatusResult(int i, boolean z) {
        enabled = z;
        code = i;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags argument is replaced by the frame start. The constructor takes the code first,
        // but the boolean is written as field 1 (as 1 or 0) and the code as field 2.
        i = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(enabled ? 1 : 0);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(code);
        ParcelWriter.endObject(parcel, i);
    }
}
