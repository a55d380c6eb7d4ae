/*
 * Analytics event named "card-tab-card-details-revealed", sent to RUDDERSTACK, whose one property
 * records whether the card details were revealed.
 */
package card.analytics;

import analytics.TrackableEvent;

import java.util.Map;

import kotlin.Pair;

import kotlin.collections.MapsKt;

public final class CardDetailsRevealedEvent implements TrackableEvent {
    public final boolean cardInfoRevealed;

    public CardDetailsRevealedEvent(boolean z) {
        this.cardInfoRevealed = z;
    }

    @Override // analytics.TrackableEvent
    public final Map<String, Object> getProperties() {
        // Returns a one-entry map, for example cardInfoRevealed=true for new
        // CardDetailsRevealedEvent(true); the boolean is boxed with Boolean.valueOf.
        return MapsKt.mapOf(new Pair[]{new Pair<>("cardInfoRevealed", Boolean.valueOf(this.cardInfoRevealed))});
    }

    @Override // analytics.TrackableEvent
    public final TrackableEvent.AnalyticsDestination getDestination() {
        return TrackableEvent.AnalyticsDestination.RUDDERSTACK;
    }

    @Override // analytics.TrackableEvent
    public final String name() {
        return "card-tab-card-details-revealed";
    }
}
