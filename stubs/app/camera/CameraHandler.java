// Stand-in for CameraX CameraDeviceCompat's parameters holding the handler camera callbacks run on.
package app.camera;

import android.os.Handler;

import cameraimpl.CameraHandlerHolder;

/** The handler a camera device's callbacks run on (the holder TaggedHolder kind 16 reads). */
public class CameraHandler extends CameraHandlerHolder {
    public CameraHandler(Handler handler) {
        super(handler);
    }
}
