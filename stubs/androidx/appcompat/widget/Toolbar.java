// Stand-in for AppCompat's Toolbar: the framework android.widget.Toolbar.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.view.MenuHostHelper;

import app.widget.ToolbarItemListener;

/**
 * This stub extends the framework Toolbar; AppCompat's extends ViewGroup.
 */
public class Toolbar extends android.widget.Toolbar {
    /** The menu providers of its menu host, and its own menu item listener. */
    public final MenuHostHelper h0 = new MenuHostHelper();
    public ToolbarItemListener j0;

    public Toolbar(Context context) {
        super(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
