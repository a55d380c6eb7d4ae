package app.payments2;

import analytics.AnalyticsEvent2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An event with no properties, sent to RudderStack under its fixed name.
 */
public final class CardTabPaymentsAmendDdEvent implements AnalyticsEvent2 {
    @Override // analytics.AnalyticsEvent2
    public final Map<String, Object> getProperties() {
        // A new map every call, so anything a caller adds stays with that caller.
        return new LinkedHashMap<>();
    }

    @Override // analytics.AnalyticsEvent2
    public final AnalyticsEvent2.AnalyticsDestination getDestination() {
        return AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK;
    }

    @Override // analytics.AnalyticsEvent2
    public final String name() {
        return "card-tab-payments-amend-dd";
    }
}
