// Stand-in for CameraX SurfaceViewImplementation's surface request callback (shrunk name): f is the pending surface request.
package androidx.camera.view

import androidx.camera.core.SurfaceRequest

class y_2 {
    @JvmField var f: SurfaceRequest? = null
}
