// Stand-in for AndroidX DrawerLayout: the first child is the content; every other child is a
// drawer drawn over it, hidden until opened. c closes one drawer, d closes them all.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        d(false);
    }

    public void openDrawer(View drawerView) {
        drawerView.setVisibility(View.VISIBLE);
        drawerView.bringToFront();
    }

    public void c(View drawerView, boolean animate) {
        drawerView.setVisibility(View.GONE);
    }

    /** Whether the view is a drawer: a child of a DrawerLayout other than its first. */
    public static boolean l(View view) {
        return view.getParent() instanceof DrawerLayout && ((DrawerLayout) view.getParent()).indexOfChild(view) > 0;
    }

    /** The drawer's lock mode: 0, unlocked (no drawer is ever locked here). */
    public int h(View drawerView) {
        return 0;
    }

    public void d(boolean animate) {
        for (int index = 1; index < getChildCount(); index++) {
            getChildAt(index).setVisibility(View.GONE);
        }
    }
}
