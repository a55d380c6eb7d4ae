/*
 * Describes the "asda-pounds-transfer-confirmation-yes" analytics event, which is sent to
 * RudderStack with an empty property set.
 */
package app.analytics3;

import analytics.AnalyticsEvent2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AsdaPoundsTransferConfirmationYesEvent implements AnalyticsEvent2 {
    @Override
    public final AnalyticsEvent2.AnalyticsDestination destination() {
        return AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK;
    }

    @Override
    public final Map<String, Object> properties() {
        // Returns a distinct empty map per call, so modifying the result never affects later
        // calls.
        return new LinkedHashMap<>();
    }

    @Override
    public final String name() {
        return "asda-pounds-transfer-confirmation-yes";
    }
}
