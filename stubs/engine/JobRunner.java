// Stand-in for Glide's EngineJob: runs a decode job on its default executor or, when useAlternate
// is set, on the alternate one.
package engine;

import java.util.concurrent.Executor;

public class JobRunner {
    public final Executor defaultExecutor;
    public final Executor alternateExecutor;
    public boolean useAlternate;

    public JobRunner(Executor defaultExecutor, Executor alternateExecutor) {
        this.defaultExecutor = defaultExecutor;
        this.alternateExecutor = alternateExecutor;
    }
}
