// Stand-in for Glide's DecodeJob: takes what a fetch gave (ready data or failure) and is run again
// by its runner when rescheduled (runReason 2: switch to the source executor).
package engine;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.ArrayList;

import keys.CacheKey;

public class LoadJob implements Runnable {
    public final JobRunner owner;
    public int runReason;
    public int runs;

    public Object currentData;
    public final ArrayList<Exception> errors = new ArrayList<>();

    public LoadJob(JobRunner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        runs++;
    }

    public void onFetchReady(CacheKey sourceKey, Object data, DataFetcher fetcher, DataSource dataSource, CacheKey attemptedKey) {
        // Only the data is kept, unlike Glide's DecodeJob, which also records the keys, fetcher
        // and source, then decodes or reschedules.
        currentData = data;
    }

    public void onFetchFailed(CacheKey attemptedKey, Exception e, DataFetcher fetcher, DataSource dataSource) {
        errors.add(e);
    }
}
