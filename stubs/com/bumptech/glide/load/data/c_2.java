// Stand-in for Glide's DataFetcher.DataCallback: e is onDataReady, c is onLoadFailed.
package com.bumptech.glide.load.data;

public interface c_2 {
    void c(Exception e);

    void e(Object data);
}
