package app.core;

import s0.SessionProvider;

/**
 * Runnable that makes the {@link Tracker} of a {@link Dispatcher} commit with the tracker's
 * current timestamp.
 */
public final class CommitTask implements Runnable
{
    public final SessionProvider step;

    public final Dispatcher tracker;

    /**
     * Creates a task that commits without a {@link SessionProvider}.
     */
    public CommitTask(Dispatcher tracker) {
        this.tracker = tracker;
        // With this constructor, commit always receives a null provider.
        this.step = null;
    }

    @Override
    public final void run() {
        final Tracker tracker = this.tracker.tracker;
        // The timestamp is read when the task runs, not when it is created.
        long timestamp = tracker.timestamp;
        tracker.commit(step, timestamp);
    }
}
