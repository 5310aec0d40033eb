// Stand-in for AppCompat ActionMenuPresenter: its menu, its callback and the id of the item whose
// submenu it opened.
package app.widget;

import app.menu.MenuModel;
import app.menu.PresenterCallback;

public class MenuPresenter {
    public final MenuModel menu;
    public PresenterCallback callback;
    public int openSubMenuId;

    public MenuPresenter(MenuModel menu) {
        this.menu = menu;
    }
}
