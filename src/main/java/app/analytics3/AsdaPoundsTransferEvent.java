/*
 * Describes the "asda-pounds-transfer" analytics event, which is routed to RudderStack and carries
 * no properties.
 */
package app.analytics3;

import analytics.AnalyticsEvent2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AsdaPoundsTransferEvent implements AnalyticsEvent2 {
    @Override
    public final AnalyticsEvent2.AnalyticsDestination destination() {
        return AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK;
    }

    @Override
    public final Map<String, Object> properties() {
        // A fresh empty map on each call keeps separate callers from sharing any state.
        return new LinkedHashMap<>();
    }

    @Override
    public final String name() {
        return "asda-pounds-transfer";
    }
}
