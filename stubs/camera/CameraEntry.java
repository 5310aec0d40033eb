// Stand-in for CameraX SupportedSurfaceCombination: the surface setup of one camera id.
package camera;

import android.content.Context;

import cameraimpl.CameraService;
import core.Shared;

public class CameraEntry {
    /**
     * Nothing is built here; CameraX reads the camera's characteristics to find its surface
     * combinations.
     */
    public CameraEntry(Context context, String cameraId, CameraService service, Shared shared) {
    }
}
