/*
 * Describes one analytics event sent to the RudderStack destination under the fixed name
 * "debit-payment-confirmation-skip"; each call to properties() returns a new, empty map.
 */
package app.analytics2;

import analytics.AnalyticsEvent2;
import analytics.AnalyticsEvent2.AnalyticsDestination;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DebitPaymentConfirmationSkipEvent implements AnalyticsEvent2 {
    @Override
    public AnalyticsDestination destination() {
        return AnalyticsDestination.RUDDERSTACK;
    }

    @Override
    public String name() {
        return "debit-payment-confirmation-skip";
    }

    @Override
    public Map<String, Object> properties() {
        return new LinkedHashMap();
    }
}
