// Stand-in for AndroidX Fragment (shrunk name): m is getParentFragmentManager.
package androidx.fragment.app;

public class t_2 {
    public j0_2 fragmentManager;
    /** The view lifecycle owner (mViewLifecycleOwner). */
    public FragmentViewLifecycleOwner m0;
    /** The saved view registry state waiting to be restored (mSavedViewRegistryState). */
    public android.os.Bundle B;

    public j0_2 m() {
        if (fragmentManager == null) {
            throw new IllegalStateException("Fragment " + this + " not associated with a fragment manager.");
        }
        return fragmentManager;
    }
}
