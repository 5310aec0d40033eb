// Stand-in for Material ChipDrawable: the chip's text and its close icon, which is drawn at the end of the bounds.
package app.ui.chip;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import java.util.Arrays;

public class ChipStateDrawable extends Drawable {
    public static final int[] DEFAULT_STATE = new int[]{android.R.attr.state_enabled};

    public CharSequence text = "";
    public boolean drawText = true;
    public Drawable closeIcon;
    public boolean closeIconVisible;
    public CharSequence closeIconContentDescription;
    private int[] closeIconStateSet = DEFAULT_STATE;

    /**
     * Applies the state to the close icon; true when the set changed, the icon is shown and its
     * look changed.
     */
    public boolean setCloseIconState(int[] stateSet) {
        if (!Arrays.equals(closeIconStateSet, stateSet)) {
            closeIconStateSet = stateSet;
            if (closeIconVisible && closeIcon != null) {
                return closeIcon.setState(stateSet);
            }
        }
        return false;
    }

    /** The touch area of the close icon: a square at the end of the bounds, empty when not shown. */
    public void getCloseIconTouchBounds(RectF out) {
        out.setEmpty();
        if (closeIconVisible && closeIcon != null) {
            Rect bounds = getBounds();
            out.set(bounds.right - bounds.height(), bounds.top, bounds.right, bounds.bottom);
        }
    }

    /**
     * Only the close icon is drawn, so text and drawText never show; Material's ChipDrawable also
     * draws background, stroke, icons and text.
     */
    @Override
    public void draw(Canvas canvas) {
        if (closeIconVisible && closeIcon != null) {
            Rect bounds = getBounds();
            closeIcon.setBounds(bounds.right - bounds.height(), bounds.top, bounds.right, bounds.bottom);
            closeIcon.draw(canvas);
        }
    }

    /**
     * Alpha is ignored, as is the color filter below; ChipDrawable applies both.
     */
    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
