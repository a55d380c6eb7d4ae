/*
 * Static helper that builds a camera2 SessionConfiguration from a session type, output
 * configurations and the executor on which the state callback is invoked.
 */
package camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.params.SessionConfiguration;

import java.util.List;
import java.util.concurrent.Executor;

public final class SessionConfigurationFactory {
    public static SessionConfiguration create(int sessionType, List outputs, Executor executor, CameraCaptureSession.StateCallback callback) {
        return new SessionConfiguration(sessionType, outputs, executor, callback);
    }
}
