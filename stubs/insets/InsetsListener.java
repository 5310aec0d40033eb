// Stand-in for AndroidX OnApplyWindowInsetsListener.
package insets;

import android.view.View;

public interface InsetsListener {
    WindowInsetsData onApplyInsets(View view, WindowInsetsData insets);
}
