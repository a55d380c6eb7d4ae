package app.promo.analytics;

import analytics.AnalyticsEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Event for a declined banner. It has no properties, so each call returns a new empty map.
 */
public final class BannerDeclinedEvent implements AnalyticsEvent {
    @Override // analytics.AnalyticsEvent
    public final Map<String, Object> getProperties() {
        return new LinkedHashMap();
    }

    @Override // analytics.AnalyticsEvent
    public final AnalyticsEvent.AnalyticsDestination getDestination() {
        return AnalyticsEvent.AnalyticsDestination.RUDDERSTACK;
    }

    @Override // analytics.AnalyticsEvent
    public final String name() {
        return "banner-declined";
    }
}
