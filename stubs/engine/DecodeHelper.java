// Stand-in for Glide's DecodeHelper: the settings of one load, here its disk cache strategy.
package engine;

public class DecodeHelper {
    public CacheStrategy cacheStrategy;

    public DecodeHelper(CacheStrategy cacheStrategy) {
        this.cacheStrategy = cacheStrategy;
    }
}
