/*
 * Both objects are stored untyped and set once by the constructor; nothing here reads them or
 * checks their types.
 */
package navigation.drawer;

/**
 * The card list's listener of its navigation view: the activity and the drawer view that
 * DrawerNavigationHandler closes before opening the chosen screen.
 */
public final class NavigationItemListener {
    public final Object activity;
    public final Object drawerView;

    public NavigationItemListener(Object activity, Object drawerView) {
        this.activity = activity;
        this.drawerView = drawerView;
    }
}
