// Stand-in for AppCompat MenuBuilder.Callback's item selection.
package app.widget;

import android.view.MenuItem;

import app.menu.MenuModel;

public interface MenuViewCallback {
    boolean isMenuItemActive(MenuModel menu, MenuItem item);
}
