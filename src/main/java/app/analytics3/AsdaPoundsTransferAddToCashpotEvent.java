/*
 * Describes the analytics event for adding pounds to the cashpot; it is sent to RudderStack with a
 * single amount property.
 */
package app.analytics3;

import analytics.AnalyticsEvent2;

import java.util.Map;

public final class AsdaPoundsTransferAddToCashpotEvent implements AnalyticsEvent2 {
    /**
     * Fixed at construction; it decides the only property value.
     */
    public final boolean isPartial;

    public AsdaPoundsTransferAddToCashpotEvent(boolean z) {
        this.isPartial = z;
    }

    @Override
    public final AnalyticsEvent2.AnalyticsDestination destination() {
        return AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK;
    }

    @Override
    public final Map<String, Object> properties() {
        // With isPartial true the map is {"amount": "partial"}, and with false it is {"amount":
        // "full"}.
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<>("amount", this.isPartial ? "partial" : "full"));
    }

    @Override
    public final String name() {
        return "asda-pounds-transfer-add-asda-pounds-to-cashpot";
    }
}
