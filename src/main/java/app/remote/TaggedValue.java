/*
 * Pairs a value with an integer kind. toString renders the value according to that kind. In the
 * interface callback the value is treated as parcelable data: it is written into a parcel taken
 * from the client's service and sent as a one-way binder transaction. The no-argument and int
 * constructors wrap a new SparseArray with kind 0.
 */
package app.remote;

import android.os.Parcel;
import android.os.RemoteException;
import android.util.SparseArray;

import g9.n_2;

import h9.q_2;

import j9.g_2;
import j9.k_2;

import java.lang.reflect.Field;

import wa.j_2;

public final class TaggedValue implements n_2 {
    // Tells what value holds for toString: 3 a Field, 4 a String.
    public int kind;
    public final Object value;

    public TaggedValue(String str) {
        this.kind = 4;
        this.value = str;
    }

    public TaggedValue(Object obj, int i) {
        this.kind = i;
        this.value = obj;
    }

    @Override // g9.n_2
    public final void a(f9.a_2.e_2 client, Object obj) throws RemoteException {
        q_2 data = (q_2) this.value;
        h9.b_2 gmsClient = (k_2) client;
        j_2 completion = (j_2) obj;
        f9.a_2 api = j9.j_2.j;
        w9.a_2 service = (g_2) gmsClient.A();
        Parcel parcel = service.i();
        int marker = w9.c_2.a;
        // A leading int tells the receiver whether data follows: 0 and nothing else for null, or 1
        // followed by the data's fields.
        if (data == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
        }
        // The finally block recycles the parcel even when transact throws RemoteException, so it
        // is not left out of the pool.
        try {
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call does not wait for a reply, and no reply
            // parcel is passed.
            service.c.transact(1, parcel, null, 1);
        } finally {
            parcel.recycle();
        }
        completion.b(null);
    }

    @Override // java.lang.Object
    public final String toString() {
        int kind = this.kind;
        Object obj = this.value;
        switch (kind) {
            case 3:
                return ((Field) obj).toString();
            case 4:
                return (String) obj;
            default:
                // Kinds other than 3 and 4, including the 0 set by the array constructors, fall
                // back to Object's identity string.
                return super.toString();
        }
    }

    public TaggedValue() {
        // With no argument, the SparseArray gets an initial capacity of 10.
        this(10);
    }

    public TaggedValue(int i) {
        this(new SparseArray(i), 0);
    }
}
