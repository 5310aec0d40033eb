// Stand-in for Glide's DataFetcher: d tells where its data comes from (getDataSource).
package com.bumptech.glide.load.data;

import com.bumptech.glide.load.DataSource;

public interface DataFetcher {
    DataSource d();
}
