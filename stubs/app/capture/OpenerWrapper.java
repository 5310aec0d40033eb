// Stand-in for CameraX SynchronizedCaptureSession.Opener: hands its calls on to the opener it wraps.
package app.capture;

public class OpenerWrapper {
    public final Object delegate;

    public OpenerWrapper(Object delegate) {
        this.delegate = delegate;
    }
}
