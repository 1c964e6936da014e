/*
 * The ready deque and the workerRunning flag coordinate workers: nextTask polls a task and clears
 * the flag once the deque is empty, so the next schedule starts a fresh worker. All runners share
 * one Backend and its logger.
 */
package taskrunner;

import java.util.ArrayDeque;
import java.util.logging.Logger;

public final class TaskRunner {
    public static final Backend backend = new Backend();

    public final CachedExecutor executor;
    final ArrayDeque<Task> ready = new ArrayDeque<>();
    boolean workerRunning;

    public TaskRunner(CachedExecutor executor) {
        this.executor = executor;
    }

    Task nextTask() {
        Task task = ready.poll();
        workerRunning = task != null;
        return task;
    }

    static void runTask(TaskRunner runner, Task task) {
        task.runOnce();
    }

    public static final class Backend {
        private final Logger logger = Logger.getLogger(TaskRunner.class.getName());

        public Logger logger() {
            return logger;
        }
    }
}
