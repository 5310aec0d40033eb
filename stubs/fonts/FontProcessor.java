// Stand-in for a shrinker-merged AndroidX font helper, selected by kind.
package fonts;

public class FontProcessor {
    public FontProcessor(int kind, boolean unused) {
    }
}
