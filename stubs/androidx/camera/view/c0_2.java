// Stand-in for CameraX TextureViewImpl: i is the surface texture kept while the view is detached.
package androidx.camera.view;

import android.graphics.SurfaceTexture;

public class c0_2 {
    public SurfaceTexture i;
}
