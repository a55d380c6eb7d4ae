package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent;

/**
 * Separate event from FinishCardReportJourneyEvent, told apart only by the "-pin-customized" name
 * suffix.
 */
public final class FinishCardReportJourneyPinCustomizedEvent implements AnalyticsEvent {
    @Override
    public final Map<String, Object> parameters() {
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
