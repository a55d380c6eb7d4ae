/*
 * A continuation whose dispatch() gives the owning Tracker a new SessionProvider built from that
 * tracker, along with the tracker's current state, through submit().
 */
package app.core;

import app.session.SessionProvider;

public final class DispatchTask extends CancelPaymentContinuation {
    public final Tracker owner;

    public DispatchTask(Tracker tracker, ServiceContext serviceContext) {
        super(serviceContext);
        this.owner = tracker;
    }

    @Override
    public final void dispatch() {
        Tracker tracker = this.owner;
        tracker.submit(new SessionProvider(tracker), tracker.state);
    }
}
