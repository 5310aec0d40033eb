// Stand-in for a shrinker-merged holder of three values and a kind (kind 14: InputContentInfoCompat's
// content URI, description and link URI before API 25; also Glide's job pools); no caller reads them back.
package app.support;

public class CompositeValue {
    public CompositeValue(Object first, Object second, Object third, int kind) {
    }
}
