// Stand-in for Material CarouselLayoutManager: q is its orientation helper (horizontal by default), C0 isHorizontal, D0 isLayoutRtl, m0 refreshKeylineState.
package com.google.android.material.carousel;

import android.view.View;

import a2.u0_2;

import carousel.debug.CarouselAnchor;

public class CarouselLayoutManager extends u0_2 {
    public CarouselAnchor q;

    public CarouselLayoutManager() {
        q = new CarouselAnchor(this, 1);
    }

    /** True when the orientation helper is horizontal (its mode, the orientation, is 0). */
    public boolean C0() {
        return q.mode == 0;
    }

    /** True for a horizontal carousel laid out right to left. */
    public boolean D0() {
        return C0() && recyclerView != null && recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Drops the computed keylines and lays the carousel out again. */
    public void m0() {
        requestLayout();
    }
}
