/*
 * Defines the "address-confirmation" analytics event for the RUDDERSTACK destination, with a new
 * empty LinkedHashMap of properties built on every call.
 */
package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent2;

public final class AddressConfirmationEvent implements AnalyticsEvent2 {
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
        return "address-confirmation";
    }
}
