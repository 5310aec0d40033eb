// Stand-in for CameraX CameraDeviceCompatApi28Impl: takes no handler.
package app.camera;

import android.hardware.camera2.CameraDevice;

public class CameraDeviceApi28 extends CameraDeviceApi24 {
    public CameraDeviceApi28(CameraDevice device, CameraHandler params) {
        super(device, params);
    }
}
