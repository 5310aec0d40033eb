// Stand-in for AndroidX DrawerLayout.DrawerListener.
package app.drawer;

public interface DrawerListener {
    void onDrawerStateChanged(int newState);
}
