// Stand-in for Material AppBarLayout: a vertical bar that keeps the last window insets (E) and its
// status bar foreground (U).
package com.google.android.material.appbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.view.Insets;

public class AppBarLayout extends LinearLayout {
    public Insets E;
    public Drawable U;

    public AppBarLayout(Context context) {
        this(context, null);
    }

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final int getTopInset() {
        return E != null ? E.top() : 0;
    }
}
