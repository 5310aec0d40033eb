/*
 * Draws keyline debug lines over a RecyclerView whose layout manager must be a
 * CarouselLayoutManager, since every step casts to it. For each keyline it blends two fixed colors
 * into the shared paint. It then reads the manager's orientationHelper anchor and picks the line
 * ends from that manager's padding and size. Horizontal carousels get a vertical line at x 0, and
 * other carousels get a horizontal line at y 0.
 */
package carousel.debug;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import mtg.magic.search.deck.builder.R;
import carousel.debug.c_2;

/**
 * Draws debug information into the {@link RecyclerView} which contains the Carousel layout manager.
 */
public final class CarouselDebugDecoration extends RecyclerView.ItemDecoration {

    // First color of the debug line blend
    private static final int INTERPOLATED_LINE_COLOR = 0xFFFF00FF;
    // Second color of the debug line blend
    private static final int FILLED_LINE_COLOR = Color.BLUE;

    /**
     * Shared across draws; its color and stroke width are overwritten on every pass.
     */
    public final Paint debugPaint = new Paint();
    /**
     * Unmodifiable wrapper, so keylines cannot be added through this field.
     */
    public final List<c_2> keylines = Collections.unmodifiableList(new ArrayList<>());

    public CarouselDebugDecoration() {
        debugPaint.setStrokeWidth(5);
        debugPaint.setColor(INTERPOLATED_LINE_COLOR);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        // Stroke width comes from the dimension resource on each draw, replacing the 5 set in the
        // constructor.
        float keylineTextTopMargin =
                recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        debugPaint.setStrokeWidth(keylineTextTopMargin);
        for (c_2 keyline : keylines) {
            // Blend the two line colors channel by channel; the blend fraction is fixed at 0.
            float fraction = 0.0F;
            float inverseFraction = 1.0F - fraction;
            float alpha = Color.alpha(INTERPOLATED_LINE_COLOR) * inverseFraction
                    + Color.alpha(FILLED_LINE_COLOR) * fraction;
            float red = Color.red(INTERPOLATED_LINE_COLOR) * inverseFraction
                    + Color.red(FILLED_LINE_COLOR) * fraction;
            float green = Color.green(INTERPOLATED_LINE_COLOR) * inverseFraction
                    + Color.green(FILLED_LINE_COLOR) * fraction;
            float blue = Color.blue(INTERPOLATED_LINE_COLOR) * inverseFraction
                    + Color.blue(FILLED_LINE_COLOR) * fraction;
            // With fraction 0 each channel equals the first color: alpha 255, red 255, green 0,
            // blue 255.
            debugPaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));

            // Draw the keyline on canvas
            if (((CarouselLayoutManager)recyclerView.getLayoutManager()).isHorizontal()) {
                int top = 0;
                CarouselAnchor topAnchor = ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper;
                // Top inset applies only when the anchor state is nonzero; state 0 draws from 0.
                if (topAnchor.state != 0) {
                    top = topAnchor.layoutManager.getPaddingTop();
                }
                CarouselAnchor bottomAnchor = ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper;
                int bottom;
                // Example: height 400, paddingBottom 16 and state 1 give bottom 384, while state 0
                // gives 400.
                if (bottomAnchor.state == 0) {
                    bottom = bottomAnchor.layoutManager.getHeight();
                } else {
                    RecyclerView.LayoutManager manager = bottomAnchor.layoutManager;
                    bottom = manager.getHeight() - manager.getPaddingBottom();
                }
                // Both ends sit at x 0, so the line runs along the left edge.
                canvas.drawLine(0.0f, top, 0.0f, bottom, debugPaint);
            } else {
                int left = 0;
                CarouselAnchor leftAnchor = ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper;
                // In this orientation the padding rule is inverted: state 0 uses paddingLeft and
                // paddingRight, and any other state spans 0 to the full width.
                if (leftAnchor.state == 0) {
                    left = leftAnchor.layoutManager.getPaddingLeft();
                }
                CarouselAnchor rightAnchor = ((CarouselLayoutManager)recyclerView.getLayoutManager()).orientationHelper;
                int right;
                if (rightAnchor.state == 0) {
                    RecyclerView.LayoutManager manager = rightAnchor.layoutManager;
                    right = manager.getWidth() - manager.getPaddingRight();
                } else {
                    right = rightAnchor.layoutManager.getWidth();
                }
                canvas.drawLine(left, 0.0f, right, 0.0f, debugPaint);
            }
        }
    }
}
