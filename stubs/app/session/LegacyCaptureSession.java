// Stand-in for CameraX CameraCaptureSessionCompatBaseImpl: the capture session with the handler its
// callbacks run on.
package app.session;

import android.hardware.camera2.CameraCaptureSession;

import app.camera.SessionHandler;

public class LegacyCaptureSession {
    /**
     * Both arguments are dropped; CameraX keeps the session and its handler.
     */
    public LegacyCaptureSession(CameraCaptureSession session, SessionHandler params) {
    }
}
