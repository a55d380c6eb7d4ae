package app.promo.analytics;

import analytics.AnalyticsEvent;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Event for the payment DD promo. It has no properties, so each call returns a new empty map.
 */
public final class PaymentDdPromoEvent implements AnalyticsEvent {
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
        return "payment-dd-promo";
    }
}
