// Stand-in for the shrinker-merged AppCompat CascadingMenuPopup hover runnable (kind 1): closes the
// menu shown after the hovered one, then opens the hovered item's submenu.
package app.data;

import app.menu.CascadingPopup;
import app.menu.MenuEntry;
import app.menu.MenuItemModel;
import app.menu.MenuModel;
import app.ui.CallbackAdapter;

public class MenuHoverTask implements Runnable {
    public final Object owner;
    public final Object next;
    public final Object item;
    public final Object menu;
    public final int kind;

    public MenuHoverTask(Object owner, Object next, Object item, Object menu, int kind) {
        this.owner = owner;
        this.next = next;
        this.item = item;
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public void run() {
        final CascadingPopup popup = (CascadingPopup) ((CallbackAdapter) owner).target;
        if (next != null) {
            popup.closingImmediately = true;
            ((MenuEntry) next).menu.close(false);
            popup.closingImmediately = false;
        }
        final MenuItemModel hovered = (MenuItemModel) item;
        // Flag 4 keeps the menu open once the submenu is shown.
        if (hovered.isEnabled() && hovered.hasSubMenu())
            ((MenuModel) menu).performItemAction(hovered, 4);
    }
}
