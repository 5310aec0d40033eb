// Stand-in for CameraX SessionConfigurationCompat's implementation: type, outputs, executor and
// state callback of a capture session to create.
package session;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.InputConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

public class SessionSpec {
    private final int sessionType;
    private final List<OutputEntry> outputs;
    private final Executor executor;
    private final CameraCaptureSession.StateCallback stateCallback;

    public SessionSpec(int sessionType, List<OutputEntry> outputs, Executor executor, CameraCaptureSession.StateCallback stateCallback) {
        this.sessionType = sessionType;
        this.outputs = outputs;
        this.executor = executor;
        this.stateCallback = stateCallback;
    }

    public int sessionType() {
        return sessionType;
    }

    public List<OutputEntry> outputs() {
        return outputs;
    }

    public Executor getExecutor() {
        return executor;
    }

    public CameraCaptureSession.StateCallback stateCallback() {
        return stateCallback;
    }

    /** No caller asks for a reprocessing session, so there is no input configuration. */
    public InputConfiguration inputConfiguration() {
        // This is a fixed null, unlike SessionConfigurationCompat, whose getInputConfiguration
        // returns whatever setInputConfiguration stored.
        return null;
    }
}
