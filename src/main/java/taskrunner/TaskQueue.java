/*
 * schedule marks the task with this queue and adds it to the runner's ready deque; under the
 * runner's lock, it starts a QueueWorker only when none is running.
 */
package taskrunner;

public final class TaskQueue {
    public final TaskRunner runner;

    public TaskQueue(TaskRunner runner) {
        this.runner = runner;
    }

    public void schedule(Task task) {
        task.queue = this;
        synchronized (runner) {
            runner.ready.add(task);
            if (!runner.workerRunning) {
                runner.workerRunning = true;
                runner.executor.executor.execute(new QueueWorker(runner));
            }
        }
    }
}
