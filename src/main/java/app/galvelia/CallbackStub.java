/*
 * Base binder for the service's callback interface. The constructor registers the object under the
 * callback interface descriptor through attachInterface. Every callback here throws
 * UnsupportedOperationException, so a subclass overrides only the callbacks it expects, and any
 * other callback fails loudly.
 */
package app.galvelia;

import com.google.android.gms.common.api.Status;

import app.walletdata.CardEntry;

public class CallbackStub extends PendingQueue {
    public CallbackStub() {
        attachInterface(this, "com.google.android.gms.galvelia.internal.IGalveLiaServiceCallbacks");
    }

    @Override
    public void onStatus(Status status) {
        // Subclasses such as ResultCallback and SwitchCallback replace only the methods they
        // handle and fall through to these throwing versions otherwise.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onStatusString(Status status, String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onResult(Status status, String str) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onCardsResult(Status status, CardEntry[] cardEntries) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onSuccess() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void onError() {
        throw new UnsupportedOperationException();
    }
}
