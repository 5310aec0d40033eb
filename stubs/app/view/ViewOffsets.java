// Stand-in for AndroidX ViewCompat's offset calls.
package app.view;

import android.view.View;

public final class ViewOffsets {
    private ViewOffsets() {
    }

    public static void offsetHorizontal(View view, int offset) {
        view.offsetLeftAndRight(offset);
    }
}
