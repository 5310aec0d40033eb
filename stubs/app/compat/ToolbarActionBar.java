// Stand-in for AppCompat ToolbarActionBar: the window callback that gets the toolbar's menu items.
package app.compat;

import android.view.Window;

public class ToolbarActionBar {
    public final Window.Callback windowCallback;

    public ToolbarActionBar(Window.Callback windowCallback) {
        this.windowCallback = windowCallback;
    }
}
