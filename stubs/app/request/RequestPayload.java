// Stand-in for Play services TelemetryData: the request sent to the remote service, written as a
// safe parcelable with its config version as field 1.
package app.request;

import android.os.Parcel;
import android.os.Parcelable;

import app.data.ParcelWriter;

public class RequestPayload implements Parcelable {
    public final int version;

    public RequestPayload(int version) {
        this.version = version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final int start = ParcelWriter.beginObject(parcel, 20293);
        ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.endObject(parcel, start);
    }
}
