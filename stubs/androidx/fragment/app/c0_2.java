// Stand-in for the AndroidX FragmentManager menu provider (shrunk name): a is its fragment manager.
package androidx.fragment.app;

public class c0_2 {
    public final j0_2 a;

    public c0_2(j0_2 a) {
        this.a = a;
    }
}
