/*
 * Defines the "change-pin" event sent to the RUDDERSTACK destination; it carries no properties,
 * and properties returns a separate empty LinkedHashMap each time.
 */
package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent2;

public final class ChangePinEvent implements AnalyticsEvent2 {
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
        return "change-pin";
    }
}
