/*
 * Static helper that wraps a single camera2 Surface in an OutputConfiguration.
 */
package camera;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public final class OutputConfigurationFactory {
    public static OutputConfiguration create(Surface surface) {
        return new OutputConfiguration(surface);
    }
}
