/*
 * Binds a binder and interface descriptor, passing both unchanged to DefinitionRegistrar.
 */
package app.model;

import android.os.IBinder;

public final class FaceDetectorProxy extends DefinitionRegistrar {
    public FaceDetectorProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
