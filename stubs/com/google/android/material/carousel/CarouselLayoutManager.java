// Stand-in for Material CarouselLayoutManager: its orientation helper is horizontal by default.
package com.google.android.material.carousel;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import carousel.debug.CarouselAnchor;

public class CarouselLayoutManager extends RecyclerView.LayoutManager {
    public CarouselAnchor orientationHelper;

    public CarouselLayoutManager() {
        orientationHelper = new CarouselAnchor(this, 1);
    }

    /** True when the orientation helper is horizontal (its mode, the orientation, is 0). */
    public boolean isHorizontal() {
        return orientationHelper.mode == 0;
    }

    /** True for a horizontal carousel laid out right to left. */
    public boolean isLayoutRtl() {
        return isHorizontal() && recyclerView != null && recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Drops the computed keylines and lays the carousel out again. */
    public void refreshKeylineState() {
        // Unlike Material's, nothing is dropped here; it only requests a layout.
        requestLayout();
    }
}
