/*
 * Defines the "finish-card-report-journey-pin-customized" analytics event, routed to RUDDERSTACK,
 * whose properties are an empty map built fresh for each call.
 */
package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent2;

public final class FinishCardReportJourneyPinCustomizedEvent implements AnalyticsEvent2 {
    @Override
    public final Map<String, Object> properties() {
        return new LinkedHashMap<>();
    }

    @Override
    public final AnalyticsDestination destination() {
        return AnalyticsDestination.RUDDERSTACK;
    }

    @Override
    public final String name() {
        return "finish-card-report-journey-pin-customized";
    }
}
