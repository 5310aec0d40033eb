// Stand-in for CameraX CaptureSession: its state (see StateNames), guarded by lock, and the opener
// of its camera session.
package app.capture;

public class CaptureSessionImpl {
    public final Object lock = new Object();
    public final OpenerWrapper opener;
    public int state = StateNames.UNINITIALIZED;

    public CaptureSessionImpl(OpenerWrapper opener) {
        this.opener = opener;
    }

    /** Ends the session for good: it is released. */
    public void finish() {
        if (state == StateNames.RELEASED)
            return;
        state = StateNames.RELEASED;
    }
}
