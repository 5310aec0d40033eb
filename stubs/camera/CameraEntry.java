// Stand-in for CameraX SupportedSurfaceCombination: the surface setup of one camera id.
package camera;

import android.content.Context;

import cameraimpl.CameraService;
import core.Shared;

public class CameraEntry {
    public final Context context;
    public final String cameraId;
    public final CameraService service;
    public final Shared shared;

    public CameraEntry(Context context, String cameraId, CameraService service, Shared shared) {
        this.context = context;
        this.cameraId = cameraId;
        this.service = service;
        this.shared = shared;
    }
}
