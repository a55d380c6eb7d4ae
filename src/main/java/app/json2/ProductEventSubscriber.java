/*
 * Routes a Braze event callback to one of three handlers by the kind number set at construction.
 * Kind 0 sends an h5_2 event to i0_2.b, and kind 1 sends a g3_2 event to r0_2.b.
 */
package app.json2;

import app.wallet.c3_2;
import app.wallet.g3_2;
import app.wallet.h5_2;
import app.wallet.i0_2;
import app.wallet.r0_2;
import app.wallet.z0_2;

import com.braze.events.IEventSubscriber;

public final class ProductEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public ProductEventSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object t) {
        switch (this.kind) {
            case 0:
                i0_2.b((i0_2) this.target, (h5_2) t);
                return;
            case 1:
                r0_2.b((r0_2) this.target, (g3_2) t);
                return;
            // Any other kind sends a c3_2 event to z0_2.l, so the target must be a z0_2.
            default:
                z0_2.l((z0_2) this.target, (c3_2) t);
                return;
        }
    }
}
