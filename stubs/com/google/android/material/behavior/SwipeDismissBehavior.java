// Stand-in for Material SwipeDismissBehavior: the swipe direction (C: 0 start to end, 1 end to start,
// 2 any) and the dismiss listener (z); w tells whether a view may be dismissed.
package com.google.android.material.behavior;

import android.view.View;

import app.swipe.DismissListener;

public class SwipeDismissBehavior {
    public int C = 2;
    public DismissListener z;

    public boolean w(View view) {
        return true;
    }
}
