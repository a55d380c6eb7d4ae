package device;

import timing.TimeSource;

public final class DeviceTimeChecker {
    public final TimeSource source;
    public final h60.a_2 timeSource;

    // One day.
    public static final long DEFAULT_VALIDITY;

    public DeviceTimeChecker(TimeSource source, h60.a_2 timeSource) {
        this.source = source;
        this.timeSource = timeSource;
    }

    static {
        // Evaluated once when the class loads and shared by all instances.
        DEFAULT_VALIDITY = u90.a_2.e(b90.b_2.C(1, u90.c_2.DAYS));
    }
}
