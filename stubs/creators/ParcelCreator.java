// Stand-in for the Play services safe-parcel creators (SafeParcelReader inlined): kind 8 StatusResult,
// kind 9 PendingIntentResult, kind 10 IntFlagResult.
package creators;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.results.IntFlagResult;
import app.parcel.results.PendingIntentResult;
import app.parcel.results.StatusResult;

public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    private static int readSize(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? (header >> 16) & 0xFFFF : parcel.readInt();
    }

    private static int readObjectEnd(Parcel parcel) {
        int header = parcel.readInt();
        int size = readSize(parcel, header);
        int start = parcel.dataPosition();
        if ((header & 0xFFFF) != 20293) {
            throw new IllegalArgumentException("Expected object header, got 0x" + Integer.toHexString(header));
        }
        // The end is not checked against the start or the parcel's data size, unlike
        // SafeParcelReader, which throws a ParseException then.
        return start + size;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = readObjectEnd(parcel);
        int code = 0;
        boolean flag = false;
        PendingIntent pendingIntent = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            int id = header & 0xFFFF;
            int size = readSize(parcel, header);
            int start = parcel.dataPosition();
            if (kind == 9 && id == 1) {
                pendingIntent = size == 0 ? null : PendingIntent.CREATOR.createFromParcel(parcel);
            } else if (kind == 8 && id == 1 || kind == 10 && id == 2) {
                flag = parcel.readInt() != 0;
            } else if (kind == 8 && id == 2 || kind == 10 && id == 1) {
                code = parcel.readInt();
            }
            parcel.setDataPosition(start + size);
        }
        // A read past the end is silently rewound here, where SafeParcelReader's ensureAtEnd
        // throws.
        parcel.setDataPosition(end);
        switch (kind) {
            case 8:
                return new StatusResult(code, flag);
            case 9:
                return new PendingIntentResult(pendingIntent);
            default:
                return new IntFlagResult(code, flag);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 8:
                return new StatusResult[size];
            case 9:
                return new PendingIntentResult[size];
            default:
                return new IntFlagResult[size];
        }
    }
}
