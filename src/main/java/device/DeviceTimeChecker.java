/*
 * Holds a TimeSource and an AnalyticsTracker, and defines DEFAULT_VALIDITY in milliseconds.
 */
package device;

import analytics.AnalyticsTracker;
import timing.TimeSource;

public final class DeviceTimeChecker {
    public final TimeSource source;
    public final AnalyticsTracker timeSource;

    // One day.
    public static final long DEFAULT_VALIDITY;

    public DeviceTimeChecker(TimeSource source, AnalyticsTracker timeSource) {
        this.source = source;
        this.timeSource = timeSource;
    }

    static {
        // The conversion is exact: one day is 86,400,000 ms.
        DEFAULT_VALIDITY = java.util.concurrent.TimeUnit.DAYS.toMillis(1);
    }
}
