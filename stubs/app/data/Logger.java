// Stand-in for the CameraX Logger: warnings with their cause.
package app.data;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }
}
