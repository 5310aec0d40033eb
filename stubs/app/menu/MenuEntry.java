// Stand-in for AppCompat CascadingMenuPopup.CascadingMenuInfo: one menu shown by the popup.
package app.menu;

public class MenuEntry {
    public final MenuModel menu;

    public MenuEntry(MenuModel menu) {
        this.menu = menu;
    }
}
