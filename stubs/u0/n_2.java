// Stand-in for AndroidX ResourcesCompat: b reads a colour without a theme.
package u0;

import android.content.res.Resources;

public final class n_2 {
    private n_2() {
    }

    public static int b(Resources resources, int colorId) {
        // Always calls the theme-taking getColor overload, which needs API 23; ResourcesCompat
        // falls back to the one-argument getColor on older Android.
        return resources.getColor(colorId, null);
    }
}
