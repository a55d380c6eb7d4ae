/*
 * Defines the "bad-request-report-card-flow" analytics event, sent to RUDDERSTACK with no
 * properties; a fresh empty LinkedHashMap comes back on each call.
 */
package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent2;

public final class BadRequestReportCardFlowEvent implements AnalyticsEvent2 {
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
        return "bad-request-report-card-flow";
    }
}
