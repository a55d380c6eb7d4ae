/*
 * Analytics event named live-chat-query, sent to RUDDERSTACK. Unlike the other live-chat events in
 * this package, it carries data: properties() wraps the query string given at construction into a
 * one-entry map under the key "query".
 */
package app.livechat.events;

import analytics.AnalyticsEvent2;
import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class QueryEvent implements AnalyticsEvent2 {
    public final String query;

    public QueryEvent(String query) {
        this.query = query;
    }

    @Override
    public final Map<String, Object> properties() {
        return MapsKt.mapOf(new Pair<>("query", this.query));
    }

    @Override
    public final AnalyticsEvent2.AnalyticsDestination destination() {
        return AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK;
    }

    @Override
    public final String name() {
        return "live-chat-query";
    }
}
