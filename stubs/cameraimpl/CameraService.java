// Stand-in for CameraX CameraManagerCompat: the system camera manager with the handler for its callbacks.
package cameraimpl;

import android.content.Context;
import android.hardware.camera2.CameraManager;
import android.os.Handler;

public class CameraService {
    /**
     * Both arguments are dropped; CameraX's CameraManagerCompat keeps them for its calls.
     */
    public CameraService(CameraManager manager, Handler handler) {
    }

    public static CameraService from(Context context, Handler handler) {
        return new CameraService((CameraManager) context.getSystemService(Context.CAMERA_SERVICE), handler);
    }
}
