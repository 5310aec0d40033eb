// Stand-in for CameraX OutputConfigurationCompat: one output of a capture session.
package session;

import android.view.Surface;

public class OutputEntry {
    public final OutputImpl impl;

    public OutputEntry(Surface surface) {
        impl = new OutputImpl(surface);
    }
}
