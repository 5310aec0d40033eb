// Stand-in for AppCompat MenuItemImpl: an item's id, whether it is enabled, and its submenu if any.
package app.menu;

public class MenuItemModel {
    public final int itemId;
    public boolean enabled = true;
    public SubMenuModel subMenu;

    public MenuItemModel(int itemId) {
        this.itemId = itemId;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean hasSubMenu() {
        return subMenu != null;
    }
}
