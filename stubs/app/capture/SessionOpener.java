// Stand-in for CameraX SynchronizedCaptureSession.OpenerImpl: opens capture sessions until it is
// cancelled.
package app.capture;

public class SessionOpener {
    public boolean canceled;

    /** Refuses any further session opening. */
    public void cancel() {
        canceled = true;
    }
}
