/*
 * Defines the "confirmation-screen-pin-customized" analytics event, routed to RUDDERSTACK with an
 * empty property map that is created anew on every properties call.
 */
package app.analytics.pinevents;

import java.util.LinkedHashMap;
import java.util.Map;

import analytics.AnalyticsEvent2;

public final class ConfirmationScreenPinCustomizedEvent implements AnalyticsEvent2 {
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
        return "confirmation-screen-pin-customized";
    }
}
