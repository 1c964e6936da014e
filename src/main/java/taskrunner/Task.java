/*
 * Base for work that a TaskQueue runs: runOnce does one pass, and the name, checked to be
 * non-null, labels the task in logs and in toString.
 */
package taskrunner;

import common.Checks;

public abstract class Task {
    public final String name;
    public final boolean cancelable;
    /**
     * Set by TaskQueue.schedule.
     */
    public TaskQueue queue;
    public long nextExecuteNanos;

    public Task(String name, boolean cancelable) {
        Checks.checkParameter(name, "name");
        this.name = name;
        this.cancelable = cancelable;
        // -1 is the starting value until a run time is assigned.
        this.nextExecuteNanos = -1L;
    }

    public abstract long runOnce();

    @Override
    public final String toString() {
        return this.name;
    }
}
