// Stand-in for CameraX CameraDeviceCompat's handler holder: the handler camera callbacks run on.
package cameraimpl;

import android.os.Handler;

public class CameraHandlerHolder {
    public final Handler handler;

    public CameraHandlerHolder(Handler handler) {
        this.handler = handler;
    }
}
