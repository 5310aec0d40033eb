// Stand-in for Glide's EngineJob under another name (see engine.JobRunner): its four executors, its
// listeners and the pool it goes back to. Its decode job runs on the source executor, or on the
// unlimited one when useAlternate is set.
package app.work;

import app.support.CompositeValue;
import app.threading.ExecutorServiceWrapper;

import engine.JobRunner;

public class WorkManagerState extends JobRunner {
    public WorkManagerState(ExecutorServiceWrapper diskCacheExecutor, ExecutorServiceWrapper sourceExecutor, ExecutorServiceWrapper sourceUnlimitedExecutor, ExecutorServiceWrapper animationExecutor, WorkSetting jobListener, WorkSetting resourceListener, CompositeValue pool) {
        // Only the source executors reach the job; Glide's EngineJob keeps every argument.
        super(sourceExecutor, sourceUnlimitedExecutor);
    }
}
