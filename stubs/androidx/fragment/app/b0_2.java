// Stand-in for AndroidX OnBackPressedCallback (shrunk name, the FragmentManager's): a is isEnabled.
package androidx.fragment.app;

public class b0_2 {
    public boolean a;

    public b0_2(boolean enabled) {
        a = enabled;
    }
}
