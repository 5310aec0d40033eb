// Stand-in for CameraX CameraDeviceCompatApi23Impl: the camera device with the parameters of its
// callbacks (the handler they run on, or none).
package app.camera;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceApi23 {
    public final CameraDevice device;
    public final CameraHandler params;

    public CameraDeviceApi23(CameraDevice device, CameraHandler params) {
        this.device = device;
        this.params = params;
    }
}
