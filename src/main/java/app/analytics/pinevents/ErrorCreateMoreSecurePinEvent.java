/*
 * Defines the "error-create-more-secure-pin" analytics event, sent to RUDDERSTACK with no
 * properties, via a new empty map returned on each call.
 */
package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent2;

public final class ErrorCreateMoreSecurePinEvent implements AnalyticsEvent2 {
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
        return "error-create-more-secure-pin";
    }
}
