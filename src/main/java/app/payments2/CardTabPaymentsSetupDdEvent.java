package app.payments2;

import analytics.AnalyticsEvent2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event with no properties, routed to RudderStack under a fixed name.
 */
public final class CardTabPaymentsSetupDdEvent implements AnalyticsEvent2 {
    @Override // analytics.AnalyticsEvent2
    public final Map<String, Object> getProperties() {
        // A fresh map on each call, so additions never carry over between calls.
        return new LinkedHashMap<>();
    }

    @Override // analytics.AnalyticsEvent2
    public final AnalyticsEvent2.AnalyticsDestination getDestination() {
        return AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK;
    }

    @Override // analytics.AnalyticsEvent2
    public final String name() {
        return "card-tab-payments-setup-dd";
    }
}
