/*
 * Analytics tracker that forwards each start and stop event unchanged to the delegate's start and
 * stop methods.
 */
package app.events;

import analytics.AnalyticsEvent;
import analytics.JsonCodecContract;
import tracking.AnalyticsTracker;

public final class EventForwarder implements AnalyticsTracker {
    public final JsonCodecContract delegate;

    public EventForwarder(JsonCodecContract delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onStart(AnalyticsEvent event) {
        this.delegate.start(event);
    }

    @Override
    public final void onStop(AnalyticsEvent event) {
        this.delegate.stop(event);
    }
}
