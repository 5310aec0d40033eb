// Stand-in for CameraX OutputConfigurationCompat's implementation: the surface one output draws into.
package session;

import android.view.Surface;

public class OutputImpl {
    private final Surface surface;

    public OutputImpl(Surface surface) {
        this.surface = surface;
    }

    public Surface surface() {
        return surface;
    }

    /** An output must have a surface to draw into. */
    public void validate() {
        if (surface == null) {
            throw new IllegalArgumentException("Output has no surface");
        }
    }
}
