/*
 * Client side of a binder call that asks a remote service for a face detector. dispatch marshals
 * the wrapper and options, transacts, and turns the returned binder into a FaceDetectorProxy.
 */
package app.model;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class FaceDetectorStub extends DefinitionRegistrar implements FaceDetectorInterface {
    @Override
    public final FaceDetectorProxy dispatch(remote.ObjectWrapper wrapper, DetectorOptions options) throws RemoteException {
        Parcel parcel = obtainParcel();
        int defaultValue = Constants.DEFAULT_VALUE;
        parcel.writeStrongBinder(wrapper);
        // AIDL convention: a 1 before a parcelable marks it as present.
        parcel.writeInt(1);
        options.writeToParcel(parcel, 0);
        android.os.Parcel reply = transact(parcel, 1);
        IBinder binder = reply.readStrongBinder();
        FaceDetectorProxy proxy;
        // A null binder in the reply means no detector, so null is returned.
        if (binder == null) {
            proxy = null;
        } else {
            android.os.IInterface ii = binder.queryLocalInterface("com.google.mlkit.vision.face.aidls.IFaceDetector");
            // A same-process object of the proxy type is used directly; any other binder is
            // wrapped in a new proxy.
            proxy = ii instanceof FaceDetectorProxy ? (FaceDetectorProxy) ii : new FaceDetectorProxy(binder, "com.google.mlkit.vision.face.aidls.IFaceDetector");
        }
        // The reply is recycled only after its binder has been read.
        reply.recycle();
        return proxy;
    }

    public FaceDetectorStub(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
