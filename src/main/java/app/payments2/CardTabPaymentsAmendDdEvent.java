/*
 * Analytics event named card-tab-payments-amend-dd, sent to the RUDDERSTACK destination with no
 * properties; each getProperties call builds a new empty LinkedHashMap, so a caller that adds to
 * it does not change later results.
 */
package app.payments2;

import analytics.TrackableEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public final class CardTabPaymentsAmendDdEvent implements TrackableEvent {
    @Override // analytics.AnalyticsEvent2
    public final Map<String, Object> getProperties() {
        return new LinkedHashMap<>();
    }

    @Override // analytics.AnalyticsEvent2
    public final TrackableEvent.AnalyticsDestination getDestination() {
        return TrackableEvent.AnalyticsDestination.RUDDERSTACK;
    }

    @Override // analytics.AnalyticsEvent2
    public final String name() {
        return "card-tab-payments-amend-dd";
    }
}
