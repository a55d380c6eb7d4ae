/*
 * Runnable whose kind picks the action: kind 0 refreshes configuration and starts the shared
 * session, and any other kind hands new work to a TaskRunner's executor.
 */
package app.core;

import app.tasks.RunnableTask;

public final class DelayedDispatch implements Runnable {
    // Selects how run() treats the target
    public final int kind;
    public final Object target;

    public DelayedDispatch(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // Nothing happens unless the continuation's status is 2, and the target must be an
                // UpdateCardContinuation here or the cast throws.
                if (((UpdateCardContinuation) this.target).status == 2) {
                    ConfigRefresher.refresh(((UpdateCardContinuation) this.target).settings.value);
                    // The shared holder is created on first use, so start() is not called on null.
                    if (SessionHolder.instance == null) {
                        SessionHolder.instance = new SessionHolder();
                    }
                    SessionHolder.instance.start();
                    return;
                }
                return;
            default:
                TaskRunner taskRunner = (TaskRunner) this.target;
                // The new RunnableTask wraps this dispatcher with code 2.
                taskRunner.executor.execute(new RunnableTask(this, 2));
                return;
        }
    }
}
