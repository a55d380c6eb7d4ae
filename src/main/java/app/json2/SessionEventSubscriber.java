/*
 * Routes a Braze event callback by the kind number set at construction. Kind 0 sends a c5_2 event
 * to i0_2.c, and any other kind sends an s0_2 event to z0_2.o.
 */
package app.json2;

import app.wallet.c5_2;
import app.wallet.i0_2;
import app.wallet.s0_2;
import app.wallet.z0_2;

import com.braze.events.IEventSubscriber;

public final class SessionEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public SessionEventSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object t) {
        switch (this.kind) {
            case 0:
                i0_2.c((i0_2) this.target, (c5_2) t);
                return;
            // Non-zero kinds require a z0_2 target.
            default:
                z0_2.o((z0_2) this.target, (s0_2) t);
                return;
        }
    }
}
