/*
 * Parcelable result that holds an int code and a boolean flag, written as a framed object with two
 * numbered fields.
 */
package app.parcel.results;

import app.data.ParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

import creators.ParcelCreator;

import parcels.ParcelableBase;

public final class IntFlagResult extends ParcelableBase {
    public static final Parcelable.Creator<IntFlagResult> CREATOR = new ParcelCreator(10);

    public final int code;
    public final boolean flag;

    public IntFlagResult(int i, boolean z) {
        code = i;
        flag = z;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The flags argument is overwritten with the start position, which endObject needs to
        // close the frame. Field 1 carries the code and field 2 carries the flag as 1 or 0.
        i = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(code);
        ParcelWriter.writeHeader(parcel, 2, 4);
        parcel.writeInt(flag ? 1 : 0);
        ParcelWriter.endObject(parcel, i);
    }
}
