// Stand-in for the AndroidX ViewCompat insets calls, on the framework's window insets dispatch.
package insets;

import android.view.View;

public final class InsetsDispatch {
    private InsetsDispatch() {
    }

    /** The view's own handling of the insets, without its listener. */
    public static WindowInsetsData applyToView(View view, WindowInsetsData insets) {
        // Always wraps a new object, where ViewCompat hands back the given insets when the view
        // leaves them unchanged.
        return new WindowInsetsData(view.onApplyWindowInsets(insets.impl));
    }

    /** Dispatches the insets to the child (its listener if it has one) and returns what it gives back. */
    public static WindowInsetsData dispatchToChild(View child, WindowInsetsData insets) {
        return new WindowInsetsData(child.dispatchApplyWindowInsets(insets.impl));
    }

    public static void setListener(View view, InsetsListener listener) {
        view.setOnApplyWindowInsetsListener(listener == null ? null
                : (v, insets) -> listener.onApplyInsets(v, new WindowInsetsData(insets)).impl);
    }
}
