package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent;

/**
 * Parameterless RudderStack event; a new empty map is built on each parameters() call.
 */
public final class BadRequestPinChangeEvent implements AnalyticsEvent {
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
        return "bad-request-pin-change";
    }
}
