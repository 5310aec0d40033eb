// Stand-in for AndroidX OnApplyWindowInsetsListener (shrunk name): d is onApplyWindowInsets.
package d1;

import android.view.View;

public interface p_2 {
    w1_2 d(View view, w1_2 insets);
}
