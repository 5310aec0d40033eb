// Stand-in for AndroidX AccessibilityViewCommand, here the dismiss action run on a view.
package app.accessibility;

import android.view.View;

public interface ViewCommand {
    boolean performDismiss(View view);
}
