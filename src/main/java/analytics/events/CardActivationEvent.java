/*
 * Analytics event for a card activation, sent to the BRAZE destination under the name "Card
 * Activation", with the card id given at construction as its only property.
 */
package analytics.events;

import analytics.AnalyticsEvent2;

import java.util.Map;

public final class CardActivationEvent implements AnalyticsEvent2 {
    public final long cardId;

    public CardActivationEvent(long cardId) {
        this.cardId = cardId;
    }

    @Override
    public final Map<String, Object> properties() {
        // The id is put in as a decimal String rather than a long, so card 42 is sent as "42".
        return kotlin.collections.MapsKt.mapOf(new kotlin.Pair<String, Object>("Credit Card Id", String.valueOf(this.cardId)));
    }

    @Override
    public final AnalyticsEvent2.AnalyticsDestination destination() {
        return AnalyticsEvent2.AnalyticsDestination.BRAZE;
    }

    @Override
    public final String name() {
        return "Card Activation";
    }
}
