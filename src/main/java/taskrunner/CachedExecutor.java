/*
 * Holds a grow-on-demand thread pool built from the given factory.
 */
package taskrunner;

import threads.PoolThreadFactory;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CachedExecutor {
    public final ThreadPoolExecutor executor;

    public CachedExecutor(PoolThreadFactory threadFactory) {
        // No core threads and no queue, so each submit reuses an idle thread or starts a new one.
        // Idle threads end after 60 seconds.
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }
}
