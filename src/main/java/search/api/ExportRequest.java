/*
 * context and uri are public and mutable and start null, so both must be set before
 * getDisplayName. That method asks the content resolver for the display-name column only and reads
 * the first row.
 */
package search.api;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

/**
 * A file chosen for an export: the context to reach its content resolver and the file's uri.
 */
public final class ExportRequest {
    public final int kind;
    public Context context;
    public Uri uri;

    public ExportRequest(int kind, boolean unused) {
        this.kind = kind;
    }

    /** The file's name as the content resolver gives it, or null when it gives none. */
    public String getDisplayName() {
        // try-with-resources closes the cursor after the read and accepts a null cursor without
        // failing.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[] { OpenableColumns.DISPLAY_NAME }, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }
}
