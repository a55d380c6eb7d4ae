/*
 * Pairs an Executor with a Runnable in public final fields that are fixed at construction. No
 * method here runs them.
 */
package mlkit.util;

import java.util.concurrent.Executor;

public final class ExecutorTask {
    public final Executor executor;
    public final Runnable runnable;

    public ExecutorTask(Executor executor, Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }
}
