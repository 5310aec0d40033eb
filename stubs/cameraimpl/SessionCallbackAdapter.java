// Stand-in for CameraX CameraCaptureSessionCompat.StateCallbackExecutorWrapper: forwards each session
// state callback to the wrapped callback on the given executor.
package cameraimpl;

import android.hardware.camera2.CameraCaptureSession;

import java.util.concurrent.Executor;

/**
 * Surface-prepared and capture-queue-empty callbacks go to the base no-op here; CameraX's wrapper
 * forwards them too.
 */
public class SessionCallbackAdapter extends CameraCaptureSession.StateCallback {
    private final Executor executor;
    private final CameraCaptureSession.StateCallback wrapped;

    public SessionCallbackAdapter(Executor executor, CameraCaptureSession.StateCallback wrapped) {
        this.executor = executor;
        this.wrapped = wrapped;
    }

    @Override
    public void onConfigured(CameraCaptureSession session) {
        executor.execute(() -> wrapped.onConfigured(session));
    }

    @Override
    public void onConfigureFailed(CameraCaptureSession session) {
        executor.execute(() -> wrapped.onConfigureFailed(session));
    }

    @Override
    public void onReady(CameraCaptureSession session) {
        executor.execute(() -> wrapped.onReady(session));
    }

    @Override
    public void onActive(CameraCaptureSession session) {
        executor.execute(() -> wrapped.onActive(session));
    }

    @Override
    public void onClosed(CameraCaptureSession session) {
        executor.execute(() -> wrapped.onClosed(session));
    }
}
