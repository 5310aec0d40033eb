// Stand-in for AndroidX WindowInsetsCompat: wraps the framework insets (impl) and reads the system window insets.
package insets;

import android.view.WindowInsets;

public class WindowInsetsData {
    public final WindowInsets impl;

    public WindowInsetsData(WindowInsets impl) {
        this.impl = impl;
    }

    public int left() {
        return impl.getSystemWindowInsetLeft();
    }

    public int top() {
        return impl.getSystemWindowInsetTop();
    }

    public int right() {
        return impl.getSystemWindowInsetRight();
    }

    public int bottom() {
        return impl.getSystemWindowInsetBottom();
    }

    public WindowInsetsData replace(int left, int top, int right, int bottom) {
        return new WindowInsetsData(impl.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
