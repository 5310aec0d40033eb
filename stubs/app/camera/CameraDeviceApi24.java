// Stand-in for CameraX CameraDeviceCompatApi24Impl.
package app.camera;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceApi24 extends CameraDeviceApi23 {
    public CameraDeviceApi24(CameraDevice device, CameraHandler params) {
        super(device, params);
    }
}
