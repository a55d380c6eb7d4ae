/*
 * Analytics event named "banner-pending", sent to RUDDERSTACK and carrying no properties.
 */
package app.promo.analytics;

import analytics.TrackableEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class BannerPendingEvent implements TrackableEvent {
    @Override // analytics.TrackableEvent
    public final Map<String, Object> getProperties() {
        // A new empty map is built per call, so callers never share one instance.
        return new LinkedHashMap();
    }

    @Override // analytics.TrackableEvent
    public final TrackableEvent.AnalyticsDestination getDestination() {
        return TrackableEvent.AnalyticsDestination.RUDDERSTACK;
    }

    @Override // analytics.TrackableEvent
    public final String name() {
        return "banner-pending";
    }
}
