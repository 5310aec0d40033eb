/*
 * Holds a carousel layout manager with a mode and state, and reports the anchor offset: the width
 * for right-to-left layouts in a nonzero state, else 0.
 */
package carousel.debug;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselAnchor {
    public final int mode;
    public CarouselLayoutManager layoutManager;
    public int state;

    public CarouselAnchor(CarouselLayoutManager layoutManager, int mode) {
        this.state = mode;
        // Mode inverts the argument: 1 becomes 0 and any other value becomes 1, while state keeps
        // the raw argument.
        switch (mode) {
            case 1:
                this.layoutManager = layoutManager;
                this.mode = 0;
                break;
            default:
                this.layoutManager = layoutManager;
                this.mode = 1;
        }
    }

    public CarouselAnchor(int mode) {
        this.mode = mode;
    }

    public final int getAnchorOffset() {
        switch (state) {
            case 0:
                return 0;
            default:
                return this.layoutManager.isLayoutRtl() ? layoutManager.getWidth() : 0;
        }
    }
}
