/*
 * Defines the "error-check-confirmation-pin" event for RUDDERSTACK; it has no properties, and each
 * properties call hands back a fresh empty LinkedHashMap.
 */
package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent2;

public final class ErrorCheckConfirmationPinEvent implements AnalyticsEvent2 {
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
        return "error-check-confirmation-pin";
    }
}
