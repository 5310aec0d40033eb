// Stand-in for CameraX SurfaceRequest.RequestCancelledException: the surface request was cancelled.
package surface;

public class CancelledException extends RuntimeException {
    public CancelledException(String message) {
        super(message);
    }
}
