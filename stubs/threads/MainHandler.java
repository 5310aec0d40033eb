// Stand-in for the CameraX MainThreadAsyncHandler: one shared handler on the main looper.
package threads;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {
    private static Handler instance;

    private MainHandler() {
    }

    public static synchronized Handler instance() {
        if (instance == null) {
            // This is a plain Handler, not the async one that MainThreadAsyncHandler creates with
            // HandlerCompat.createAsync.
            instance = new Handler(Looper.getMainLooper());
        }
        return instance;
    }
}
