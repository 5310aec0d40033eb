// Stand-in for CameraX CameraCaptureSessionCompatApi28Impl: takes no handler.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import app.session.LegacyCaptureSession;

public class CaptureSessionApi28 extends LegacyCaptureSession {
    public CaptureSessionApi28(CameraCaptureSession session, SessionHandler params) {
        super(session, params);
    }
}
