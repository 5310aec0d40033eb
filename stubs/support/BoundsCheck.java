// Stand-in for AndroidX RecyclerView ViewBoundsCheck.BoundFlags: compares a child's start and end with
// the parent's start and end and tests the outcome against a set of accepted relations.
package support;

public class BoundsCheck {
    // A relation is 1 (greater), 2 (equal) or 4 (less), shifted by the pair it describes:
    // child start / parent start at 0, child start / parent end at 4, child end / parent start at
    // 8, child end / parent end at 12.
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    static int compare(int x, int y) {
        if (x > y) {
            return 1;
        }
        return x == y ? 2 : 4;
    }

    private boolean accepts(int relation, int shift) {
        return (flags & (7 << shift)) == 0 || (flags & (relation << shift)) != 0;
    }

    public boolean matches() {
        return accepts(compare(childStart, parentStart), 0)
                && accepts(compare(childStart, parentEnd), 4)
                && accepts(compare(childEnd, parentStart), 8)
                && accepts(compare(childEnd, parentEnd), 12);
    }
}
