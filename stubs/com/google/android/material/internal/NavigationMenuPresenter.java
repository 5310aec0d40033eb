// Stand-in for Material NavigationMenuPresenter: z is the header layout, y the menu view, X the top inset padding, V isBehindStatusBar.
package com.google.android.material.internal;

import android.content.Context;
import android.widget.LinearLayout;

public class NavigationMenuPresenter {
    public final LinearLayout z;
    public final LinearLayout y;
    public int X;
    public boolean V = true;

    public NavigationMenuPresenter(Context context) {
        z = new LinearLayout(context);
        z.setOrientation(LinearLayout.VERTICAL);
        y = new LinearLayout(context);
        y.setOrientation(LinearLayout.VERTICAL);
    }
}
