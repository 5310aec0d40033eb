// Stand-in for CameraX SurfaceRequest: b is willNotProvideSurface.
package androidx.camera.core

class SurfaceRequest {
    @JvmField var willNotProvide = false

    /** Tells the camera no surface will come; true only for the call that did so. */
    fun b(): Boolean {
        if (willNotProvide) {
            return false
        }
        willNotProvide = true
        return true
    }
}
