// Stand-in for AndroidX ViewCompat (shrunk name): b is dispatchApplyWindowInsets.
package d1;

import android.view.View;
import android.view.WindowInsets;

public final class q0_2 {
    private q0_2() {
    }

    /** Dispatches the insets to the view and returns what it gives back (the same object when unchanged). */
    public static w1_2 b(View view, w1_2 insets) {
        // A null framework object is passed on to the view here, where ViewCompat skips the
        // dispatch and returns the insets as given.
        WindowInsets unwrapped = insets.g();
        WindowInsets result = view.dispatchApplyWindowInsets(unwrapped);
        if (!result.equals(unwrapped)) {
            return new w1_2(result);
        }
        return insets;
    }
}
