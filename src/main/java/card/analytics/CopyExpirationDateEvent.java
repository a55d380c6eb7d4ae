package card.analytics;

import analytics.AnalyticsEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Event for copying the expiry date. It has no properties, so each call returns a new empty map.
 */
public final class CopyExpirationDateEvent implements AnalyticsEvent {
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
        return "card-tab-copy-expiration-date";
    }
}
