// Stand-in for AppCompat ActionMenuView: a row of menu items with its item click listener (b0) and
// its menu mode callback (T).
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.menu.MenuCallback;
import app.widget.MenuItemClickListener;

/**
 * Extends the framework LinearLayout, where AppCompat's extends LinearLayoutCompat.
 */
public class ActionMenuView extends LinearLayout {
    public MenuItemClickListener b0;
    public MenuCallback T;

    public ActionMenuView(Context context) {
        super(context);
    }

    public ActionMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
