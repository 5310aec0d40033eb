// Stand-in for CameraX SessionConfigurationCompat: the request to create a capture session.
package session;

import android.hardware.camera2.CameraCaptureSession;

import java.util.List;
import java.util.concurrent.Executor;

public class SessionRequest {
    public final SessionSpec spec;

    public SessionRequest(int sessionType, List<OutputEntry> outputs, Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        spec = new SessionSpec(sessionType, outputs, executor, stateCallback);
    }
}
