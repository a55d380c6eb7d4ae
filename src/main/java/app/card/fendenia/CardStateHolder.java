/*
 * Holds one AnalyticsTracker reference, fixed at construction and read through the public final
 * field.
 */
package app.card.fendenia;

import analytics.AnalyticsTracker;

public final class CardStateHolder {
    public final AnalyticsTracker state;

    public CardStateHolder(AnalyticsTracker analyticsTracker) {
        this.state = analyticsTracker;
    }
}
