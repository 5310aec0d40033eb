/*
 * Writes an empty debug line under the tag, checking Log.isLoggable first so nothing is written
 * unless debug logging is enabled for that tag.
 */
package app.data;

import android.util.Log;

/** Debug log lines under a tag, written only when that tag is loggable at debug level. */
public final class DebugLog {
    private DebugLog() {
    }

    public static void debug(String tag) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, "");
        }
    }
}
