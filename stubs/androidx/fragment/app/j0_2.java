// Stand-in for AndroidX FragmentManager (shrunk name): t is its host, v the parent fragment of a child
// manager (null at the top), l its fragment lifecycle callbacks dispatcher.
package androidx.fragment.app;

import app.holder.TaggedHolder;

public class j0_2 {
    public final FragmentHostCallback t;
    public final t_2 v;
    public final TaggedHolder l = new TaggedHolder(this);

    public j0_2(FragmentHostCallback t, t_2 v) {
        this.t = t;
        this.v = v;
    }

    /** Dispatches a selected options item to the fragments; this manager holds none, so none handles it. */
    public boolean o() {
        return false;
    }
}
