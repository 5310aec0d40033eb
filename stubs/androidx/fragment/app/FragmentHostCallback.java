// Stand-in for AndroidX FragmentHostCallback: the host of a fragment manager; z is its context.
package androidx.fragment.app;

import android.content.Context;

public class FragmentHostCallback {
    public final Context z;

    public FragmentHostCallback(Context z) {
        this.z = z;
    }
}
