/*
 * Holds a single TimeSource clock and adds no behavior.
 */
package device;

import timing.TimeSource;

public final class DeviceTimeRepository {

  public final TimeSource clock;

    public DeviceTimeRepository(TimeSource clock) {
        this.clock = clock;
    }
}
