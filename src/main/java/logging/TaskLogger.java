/*
 * Logs task messages at FINE level prefixed by the task name, and formats nanoseconds as
 * milliseconds.
 */
package logging;

import taskrunner.Task;
import taskrunner.TaskQueue;
import taskrunner.TaskRunner;

public final class TaskLogger {
    private TaskLogger() {
    }

    public static void log(Task task, TaskQueue queue, String message) {
        TaskRunner.backend.logger().fine(task.name + " " + message);
    }

    public static String formatNanos(long nanos) {
        // E.g. 1500000 nanos gives 1.500 ms in a locale that uses a dot.
        return String.format("%.3f ms", nanos / 1e6);
    }
}
