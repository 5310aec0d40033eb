// Stand-in for AppCompat MenuBuilder: tells its presenters' callbacks when it closes or opens a submenu.
package app.menu;

import java.util.ArrayList;

public class MenuModel {
    public final ArrayList<PresenterCallback> callbacks = new ArrayList<>();

    public MenuModel getRootMenu() {
        return this;
    }

    public void close(boolean allMenusAreClosing) {
        for (PresenterCallback callback : new ArrayList<>(callbacks))
            callback.onMenuVisibilityChanged(this, allMenusAreClosing);
    }

    /** Opens the item's submenu; true when a callback opened it. */
    public boolean performItemAction(MenuItemModel item, int flags) {
        // Unlike MenuBuilder, the item is never invoked and the menu never closed.
        boolean opened = false;
        if (item.hasSubMenu()) {
            for (PresenterCallback callback : new ArrayList<>(callbacks))
                opened |= callback.onMenuItemSelected(item.subMenu);
        }
        return opened;
    }
}
