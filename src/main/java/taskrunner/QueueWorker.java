/*
 * Drains a task runner's work in a loop: it takes the next task under the runner's lock, runs it
 * outside that lock, and stops when none is left. When FINE logging is on, it records start,
 * finish or failure with the elapsed time. If a task throws, the worker resubmits itself to the
 * runner's executor before rethrowing, so pending tasks still get a thread.
 */
package taskrunner;

import common.Checks;
import logging.TaskLogger;

import java.util.logging.Level;

public final class QueueWorker implements Runnable {
    public final TaskRunner taskRunner;

    public QueueWorker(TaskRunner taskRunner) {
        this.taskRunner = taskRunner;
    }

    @Override
    public final void run() {
        Task task;
        while (true) {
            synchronized (taskRunner) {
                // The lock is held only while the task is chosen. Running happens after release,
                // so other workers are not blocked.
                task = taskRunner.nextTask();
            }
            if (task == null) {
                return;
            }
            TaskQueue queue = task.queue;
            Checks.checkNotNull(queue);
            boolean isLoggable = TaskRunner.backend.logger().isLoggable(Level.FINE);
            // Stays -1 unless logging is on, and is read only in that case.
            long startNanos = -1;
            if (isLoggable) {
                queue.runner.executor.getClass();
                startNanos = System.nanoTime();
                TaskLogger.log(task, queue, "starting");
            }
            try {
                TaskRunner.runTask(taskRunner, task);
            } catch (Throwable e) {
                // hand the remaining work to a fresh worker before propagating the failure
                try {
                    CachedExecutor executor = taskRunner.executor;
                    executor.getClass();
                    executor.executor.execute(this);
                    throw e;
                } finally {
                    if (isLoggable) {
                        queue.runner.executor.getClass();
                        TaskLogger.log(task, queue, Checks.concat(TaskLogger.formatNanos(System.nanoTime() - startNanos), "failed a run in "));
                    }
                }
            }
            if (isLoggable) {
                queue.runner.executor.getClass();
                TaskLogger.log(task, queue, Checks.concat(TaskLogger.formatNanos(System.nanoTime() - startNanos), "finished run in "));
            }
        }
    }
}
