// Stand-in for Glide ModelLoader.LoadData: the key of the source and the fetcher that loads it.
package loaders;

import com.bumptech.glide.load.data.DataFetcher;

import keys.CacheKey;

public class LoadRequest {
    public final CacheKey sourceKey;
    public final DataFetcher fetcher;

    /**
     * Nulls pass through here, which Glide's LoadData rejects; there are also no alternate keys.
     */
    public LoadRequest(CacheKey sourceKey, DataFetcher fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
