// Stand-in for AppCompat MenuBuilder.Callback's mode change.
package app.menu;

public interface MenuCallback {
    void onMenuItemChanged(MenuModel menu);
}
