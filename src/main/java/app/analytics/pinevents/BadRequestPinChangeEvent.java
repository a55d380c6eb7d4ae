/*
 * Defines the "bad-request-pin-change" event, routed to RUDDERSTACK; each call to properties
 * returns its own empty map, so callers never share property state.
 */
package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent2;

public final class BadRequestPinChangeEvent implements AnalyticsEvent2 {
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
        return "bad-request-pin-change";
    }
}
