/*
 * Answers AnalyticsEvent2 with constants, so every instance reports the same destination and event
 * name.
 */
package tracking;

import analytics.AnalyticsEvent2;
import analytics.AnalyticsEvent2.AnalyticsDestination;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Sent when the bank-transfer information screen opens, to RudderStack with no properties.
 */
public final class BankTransferInformationScreenEvent implements AnalyticsEvent2 {
    @Override
    public AnalyticsDestination destination() {
        return AnalyticsDestination.RUDDERSTACK;
    }

    @Override
    public String name() {
        return "card-tab-payments-bank-transfer-info";
    }

    @Override
    public Map<String, Object> properties() {
        // A fresh map on each call, so changes a caller makes never reach later calls.
        return new LinkedHashMap();
    }
}
