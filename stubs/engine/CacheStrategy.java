// Stand-in for Glide's DiskCacheStrategy: kind 0 AUTOMATIC (caches remote data), 1 DATA (caches data
// not read from the disk or memory caches), 2 NONE.
package engine;

import com.bumptech.glide.load.DataSource;

public class CacheStrategy {
    public final int kind;

    public CacheStrategy(int kind) {
        this.kind = kind;
    }

    public boolean isCacheable(DataSource dataSource) {
        switch (kind) {
            case 0:
                return dataSource == DataSource.REMOTE;
            case 1:
                return dataSource != DataSource.DATA_DISK_CACHE && dataSource != DataSource.MEMORY_CACHE;
            default:
                return false;
        }
    }
}
