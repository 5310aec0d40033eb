// Stand-in for AppCompat MenuPresenter.Callback: a menu closed, a submenu opened.
package app.menu;

public interface PresenterCallback {
    void onMenuVisibilityChanged(MenuModel menu, boolean allMenusAreClosing);

    boolean onMenuItemSelected(MenuModel subMenu);
}
