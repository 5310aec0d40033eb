// Stand-in for AppCompat Toolbar's listener of its ActionMenuView items.
package app.widget;

import androidx.appcompat.widget.Toolbar;

public class ToolbarMenuListener implements MenuItemClickListener {
    public final Toolbar toolbar;

    public ToolbarMenuListener(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
