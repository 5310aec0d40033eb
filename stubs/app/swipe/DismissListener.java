// Stand-in for Material SwipeDismissBehavior.OnDismissListener.
package app.swipe;

import android.view.View;

public interface DismissListener {
    void onDismiss(View view);
}
