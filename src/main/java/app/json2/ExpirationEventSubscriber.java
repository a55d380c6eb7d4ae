/*
 * Routes a Braze event callback by the kind number set at construction. Kind 0 sends a q4_2 event
 * to i0_2.d, and any other kind sends a p1_2 event to z0_2.c.
 */
package app.json2;

import app.wallet.i0_2;
import app.wallet.p1_2;
import app.wallet.q4_2;
import app.wallet.z0_2;

import com.braze.events.IEventSubscriber;

public final class ExpirationEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public ExpirationEventSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object t) {
        switch (this.kind) {
            case 0:
                i0_2.d((i0_2) this.target, (q4_2) t);
                return;
            // Any kind except 0 expects a z0_2 target.
            default:
                z0_2.c((z0_2) this.target, (p1_2) t);
                return;
        }
    }
}
