// Stand-in for AppCompat's ContextThemeWrapper: a context whose theme is its base theme with the style a applied.
package h;

import android.content.Context;

public class c_2 extends android.view.ContextThemeWrapper {
    public final int a;

    public c_2(Context base, int themeResId) {
        super(base, themeResId);
        a = themeResId;
    }
}
