/*
 * Proxy for the remote service over a binder. A caller gets a request parcel from
 * obtainRequestParcel, which already carries the service interface token, writes its arguments and
 * passes the parcel with a transaction code to transactAndRecycle.
 */
package app.galvelia;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class GalveLiaServiceProxy implements IInterface {
    public final IBinder binder;

    public GalveLiaServiceProxy(IBinder iBinder) {
        this.binder = iBinder;
    }

    public static Parcel obtainRequestParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.gms.galvelia.internal.IGalveLiaService");
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.binder;
    }

    /**
     * The transaction is synchronous (flags 0), and readException rethrows any exception the
     * remote side reported. The finally block recycles both parcels even on failure, so the caller
     * must not touch the request parcel afterwards; the reply content is never read.
     */
    public final void transactAndRecycle(Parcel parcel, int i) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        try {
            this.binder.transact(i, parcel, obtain, 0);
            obtain.readException();
        } finally {
            parcel.recycle();
            obtain.recycle();
        }
    }
}
