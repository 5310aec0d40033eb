// Stand-in for Glide FactoryPools.threadSafe: a synchronized pool that makes new instances when empty.
package pools;

import support.Worker;
import tasks.Queue;

public final class PoolFactory {
    private PoolFactory() {
    }

    public static Worker create(int size, Queue factory) {
        return new Worker(size, factory);
    }
}
