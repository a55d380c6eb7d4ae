/*
 * Analytics event named live-chat-active-resume with no properties, routed to RUDDERSTACK.
 * properties() returns a fresh empty LinkedHashMap on every call rather than a shared instance.
 */
package app.livechat.events;

import analytics.AnalyticsEvent2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class ActiveResumeEvent implements AnalyticsEvent2 {

    @Override
    public final Map<String, Object> properties() {
        return new LinkedHashMap<>();
    }

    @Override
    public final AnalyticsEvent2.AnalyticsDestination destination() {
        return AnalyticsEvent2.AnalyticsDestination.RUDDERSTACK;
    }

    @Override
    public final String name() {
        return "live-chat-active-resume";
    }
}
