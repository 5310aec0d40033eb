// Stand-in for CameraX CameraCaptureSessionCompat's handler parameters: the handler session
// callbacks run on.
package app.camera;

import android.os.Handler;

public class SessionHandler {
    public SessionHandler(Handler handler) {
    }
}
