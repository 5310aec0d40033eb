package androidx.camera.view;

/**
 * The card list's listener of its navigation view: the activity (z_3) and the drawer view (A)
 * that DrawerNavigationHandler closes before opening the chosen screen.
 */
public final class z_2 {
    public final Object z_3;
    public final Object A;

    public z_2(Object activity, Object drawerView) {
        this.z_3 = activity;
        this.A = drawerView;
    }
}
