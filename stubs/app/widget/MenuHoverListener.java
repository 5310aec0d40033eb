// Stand-in for AppCompat MenuItemHoverListener: the pointer enters (previews) or leaves an item.
package app.widget;

import android.view.MenuItem;

import app.menu.MenuItemModel;
import app.menu.MenuModel;

public interface MenuHoverListener {
    void onMenuItemPreview(MenuModel menu, MenuItemModel item);

    void cancelMenuItemCallbacks(MenuModel menu, MenuItem item);
}
