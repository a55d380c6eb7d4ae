/*
 * Defines the "what-happened-to-the-card" analytics event for RUDDERSTACK, whose only property is
 * the option string supplied when the event is constructed.
 */
package app.analytics.pinevents;

import java.util.Map;

import analytics.AnalyticsEvent2;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class WhatHappenedToTheCardEvent implements AnalyticsEvent2 {
    public final String option;

    public WhatHappenedToTheCardEvent(String option) {
        this.option = option;
    }

    @Override
    public final AnalyticsDestination destination() {
        return AnalyticsDestination.RUDDERSTACK;
    }

    @Override
    public final Map<String, Object> properties() {
        // Builds a one-entry map keyed "option" on each call; the value is stored without checks,
        // so a null option is passed through as null.
        return MapsKt.mapOf(new Pair<>("option", this.option));
    }

    @Override
    public final String name() {
        return "what-happened-to-the-card";
    }
}
