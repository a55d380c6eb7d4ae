/*
 * Defines an analytics event reported under the name "report-card-as-lost-or-stolen", sent to
 * RUDDERSTACK with a fresh empty property map on each call.
 */
package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent2;

public final class ReportCardAsFendeNiaEvent implements AnalyticsEvent2 {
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
        return "report-card-as-lost-or-stolen";
    }
}
