/*
 * Android IInterface whose dispatch takes a callback handle and a request and returns a
 * FaceDetectorProxy, possibly throwing RemoteException.
 */
package app.model;

import android.os.IInterface;
import android.os.RemoteException;
import dynamic.CallbackHandle;

public interface RemoteService extends IInterface {
    FaceDetectorProxy dispatch(CallbackHandle capabilitiesPayload, ServiceRequest remoteRequest) throws RemoteException;
}
