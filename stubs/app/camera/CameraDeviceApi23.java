// Stand-in for CameraX CameraDeviceCompatApi23Impl, made from the camera device and the parameters of
// its callbacks (the handler they run on, or none).
package app.camera;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceApi23 {
    public CameraDeviceApi23(CameraDevice device, CameraHandler params) {
    }
}
