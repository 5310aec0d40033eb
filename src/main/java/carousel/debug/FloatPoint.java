/*
 * Mutable pair of float offsets that both constructors initialize to zero.
 */
package carousel.debug;

public final class FloatPoint {
    public float offsetX;
    public float offsetY;

    public FloatPoint() {
        this.offsetY = 0.0f;
        this.offsetX = 0.0f;
    }

    public FloatPoint(int mode) {
        offsetY = 0.0F;
        offsetX = 0.0F;
    }
}
