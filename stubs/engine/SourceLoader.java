// Stand-in for Glide's SourceGenerator: the load it started last (only that one may report), the data
// waiting to be cached, and the decode job it reports to.
package engine;

import keys.CacheKey;
import loaders.LoadRequest;

public class SourceLoader {
    public final DecodeHelper helper;
    public final LoadJob callback;
    public final CacheKey originalKey;
    public LoadRequest currentLoad;
    public Object dataToCache;

    public SourceLoader(DecodeHelper helper, LoadJob callback, CacheKey originalKey) {
        this.helper = helper;
        this.callback = callback;
        this.originalKey = originalKey;
    }
}
