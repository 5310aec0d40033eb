// Stand-in for a shrinker-merged holder of two values (Glide's DecodeJobFactory: the disk cache
// provider and the job pool).
package app.data;

public class StatePair {
    public final Object primary;
    public final Object secondary;

    public StatePair(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }
}
