/*
 * Defines the "finish-card-report-journey" event for the RUDDERSTACK destination; properties
 * always returns a newly created, empty LinkedHashMap.
 */
package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent2;

public final class FinishCardReportJourneyEvent implements AnalyticsEvent2 {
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
        return "finish-card-report-journey";
    }
}
