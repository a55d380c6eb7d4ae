/*
 * Acts as a HardwareIdCallback whose behaviour is chosen by the kind number set at construction.
 * Kind 0 passes the target and the completed task to l1_2.b. Any other kind treats the target as a
 * q0_2.a_2 and calls d(null) on its b field.
 */
package app.json2;

import app.wallet.l1_2;

import com.google.firebase.messaging.o0_2;
import com.google.firebase.messaging.q0_2;

import tasks.HardwareIdCallback;
import tasks.HardwareIdTask;

public final class ListenerForwarder implements HardwareIdCallback {
    public final int kind;
    public final Object target;

    public ListenerForwarder(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onComplete(HardwareIdTask task) {
        switch (this.kind) {
            case 0:
                l1_2.b((l1_2) this.target, task);
                return;
            // This branch never reads the task, so the same call happens whatever the task's
            // result.
            default:
                q0_2.a_2 forwarded = (q0_2.a_2) this.target;
                int staticState = o0_2.d;
                forwarded.b.d(null);
                return;
        }
    }
}
