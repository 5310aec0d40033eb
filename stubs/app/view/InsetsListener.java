// Stand-in for AndroidX OnApplyWindowInsetsListener, on the Insets name.
package app.view;

import android.view.View;

public interface InsetsListener {
    Insets onApplyWindowInsets(View view, Insets insets);
}
