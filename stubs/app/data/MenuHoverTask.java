// Stand-in for the shrinker-merged AppCompat CascadingMenuPopup hover runnable (kind 1): closes the
// menu shown after the hovered one, then opens the hovered item's submenu.
package app.data;

import app.menu.MenuEntry;
import app.menu.MenuItemModel;
import app.menu.MenuModel;

public class MenuHoverTask implements Runnable {
    public final Object next;
    public final Object item;
    public final Object menu;

    /**
     * This stub ignores owner and kind; AppCompat's runnable also sets an owner flag around the
     * close below.
     */
    public MenuHoverTask(Object owner, Object next, Object item, Object menu, int kind) {
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        if (next != null) {
            ((MenuEntry) next).menu.close(false);
        }
        final MenuItemModel hovered = (MenuItemModel) item;
        // Flag 4 keeps the menu open once the submenu is shown.
        if (hovered.isEnabled() && hovered.hasSubMenu())
            ((MenuModel) menu).performItemAction(hovered, 4);
    }
}
