// Stand-in for AndroidX DrawerLayout: the first child is the content; every other child is a
// drawer drawn over it, hidden until opened. c closes one drawer, d closes them all; so do the back key and a
// tap outside the open drawer.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * This stub extends FrameLayout and tells drawers by child index; AndroidX's DrawerLayout extends
 * ViewGroup and tells them by layout gravity.
 */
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
        setFocusableInTouchMode(true);
        requestFocus();
    }

    /**
     * This stub hides the drawer at once and ignores animate, where AndroidX slides it closed.
     */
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

    /** The open drawer, or null. */
    private View openDrawer() {
        for (int index = 1; index < getChildCount(); index++) {
            if (getChildAt(index).getVisibility() == View.VISIBLE) return getChildAt(index);
        }
        return null;
    }

    /** The back key, on its way to the focused view, closes the open drawer instead. */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || openDrawer() == null) return super.dispatchKeyEvent(event);
        if (event.getAction() == KeyEvent.ACTION_UP) d(false);
        return true;
    }

    /** A touch outside the open drawer is taken from the content; its end closes the drawer. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return outsideDrawer(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!outsideDrawer(event)) return super.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP) d(false);
        return true;
    }

    private boolean outsideDrawer(MotionEvent event) {
        View drawer = openDrawer();
        return drawer != null && (event.getX() < drawer.getLeft() || event.getX() >= drawer.getRight());
    }

    /**
     * animate is ignored here too, unlike AndroidX.
     */
    public void d(boolean animate) {
        for (int index = 1; index < getChildCount(); index++) {
            getChildAt(index).setVisibility(View.GONE);
        }
    }
}
