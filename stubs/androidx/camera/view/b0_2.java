// Stand-in for the CameraX TextureViewImpl surface-release callback: a is its TextureViewImpl.
package androidx.camera.view;

public class b0_2 {
    public final c0_2 a;

    public b0_2(c0_2 a) {
        this.a = a;
    }
}
