/*
 * Describes one analytics event sent to the RudderStack destination under the fixed name
 * "debit-payment-confirmation-rating-screen"; each properties() call returns a new, empty map.
 */
package app.analytics2;

import analytics.AnalyticsEvent2;
import analytics.AnalyticsEvent2.AnalyticsDestination;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DebitPaymentConfirmationRatingScreenEvent implements AnalyticsEvent2 {
    @Override
    public AnalyticsDestination destination() {
        return AnalyticsDestination.RUDDERSTACK;
    }

    @Override
    public String name() {
        return "debit-payment-confirmation-rating-screen";
    }

    @Override
    public Map<String, Object> properties() {
        return new LinkedHashMap();
    }
}
