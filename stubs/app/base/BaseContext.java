// Stand-in for Glide's DecodeJob.DiskCacheProvider: what a decode job gets its disk cache from.
package app.base;

public interface BaseContext {
}
