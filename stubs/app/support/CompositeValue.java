// Stand-in for a shrinker-merged holder of three values and a kind (kind 14: InputContentInfoCompat's
// content URI, description and link URI before API 25; also Glide's job pools).
package app.support;

public class CompositeValue {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public CompositeValue(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }
}
