// Stand-in for Glide's DecodeJob under another name (see engine.LoadJob): a pooled job, with no
// engine job yet, its disk cache provider and the pool it goes back to.
package app.work;

import app.base.BaseContext;
import app.support.CompositeValue;

import engine.LoadJob;

public class WorkState extends LoadJob {
    public WorkState(BaseContext diskCacheProvider, CompositeValue pool) {
        // Both arguments are dropped; Glide's DecodeJob keeps them.
        super(null);
    }
}
