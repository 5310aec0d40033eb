// Stand-in for CameraX SurfaceRequest.Result: what became of a provided surface (0 used, 1 request
// cancelled, 2 invalid surface, 3 already provided, 4 will not provide).
package surface;

import android.view.Surface;

public class SurfaceResult {
    public final int code;

    public SurfaceResult(int code, Surface surface) {
        // The surface is dropped, unlike SurfaceRequest.Result, which keeps it.
        this.code = code;
    }
}
