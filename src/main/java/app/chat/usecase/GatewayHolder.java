/*
 * Holds an AnalyticsTracker in a public final field that is set once by the constructor.
 */
package app.chat.usecase;

import analytics.AnalyticsTracker;

public final class GatewayHolder {
    public final AnalyticsTracker source;

    public GatewayHolder(AnalyticsTracker analyticsTracker) {
        this.source = analyticsTracker;
    }
}
