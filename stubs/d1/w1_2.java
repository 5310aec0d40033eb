// Stand-in for AndroidX WindowInsetsCompat (shrunk name): b/d/c/a are the left/top/right/bottom system window insets, a its Impl.
package d1;

import android.view.WindowInsets;

import insets.WindowInsetsData;

public class w1_2 extends WindowInsetsData {
    public final Impl a;

    public w1_2(WindowInsets insets) {
        super(insets);
        a = new Impl(insets);
    }

    public int a() {
        return bottom();
    }

    public int b() {
        return left();
    }

    public int c() {
        return right();
    }

    public int d() {
        return top();
    }

    /** The framework insets a compat object hands on to. */
    public WindowInsets g() {
        return impl;
    }

    /** Stand-in for WindowInsetsCompat.Impl: j is getSystemWindowInsets, c consumeSystemWindowInsets. */
    public static final class Impl {
        private final WindowInsets insets;

        Impl(WindowInsets insets) {
            this.insets = insets;
        }

        public v0.c_2 j() {
            return v0.c_2.of(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        }

        public w1_2 c() {
            return new w1_2(insets.consumeSystemWindowInsets());
        }
    }
}
