/*
 * Analytics event named "Simple login" that carries no properties and is routed to the BRAZE
 * destination.
 */
package analytics.events;

import analytics.AnalyticsEvent2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SimpleLoginEvent implements AnalyticsEvent2 {
    @Override
    public final Map<String, Object> properties() {
        // Each call builds a new empty map, so entries added by one caller never show up in
        // another call's result.
        return new LinkedHashMap<>();
    }

    @Override
    public final AnalyticsEvent2.AnalyticsDestination destination() {
        return AnalyticsEvent2.AnalyticsDestination.BRAZE;
    }

    @Override
    public final String name() {
        return "Simple login";
    }
}
