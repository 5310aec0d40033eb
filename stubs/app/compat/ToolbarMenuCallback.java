// Stand-in for AppCompat ToolbarActionBar's menu clicker: the toolbar's item listener of that action bar.
package app.compat;

import app.widget.ToolbarItemListener;

public class ToolbarMenuCallback implements ToolbarItemListener {
    public final ToolbarActionBar actionBar;

    public ToolbarMenuCallback(ToolbarActionBar actionBar) {
        this.actionBar = actionBar;
    }
}
