/*
 * Routes a Braze event callback by the kind number set at construction. Kind 0 sends a j5_2 event
 * to i0_2.e, and any other kind sends a bo.app.y_2 event to z0_2.r.
 */
package app.json2;

import app.wallet.i0_2;
import app.wallet.j5_2;
import app.wallet.z0_2;

import com.braze.events.IEventSubscriber;

public final class InAppEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public InAppEventSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object t) {
        switch (this.kind) {
            case 0:
                i0_2.e((i0_2) this.target, (j5_2) t);
                return;
            // Non-zero kinds need a z0_2 target.
            default:
                z0_2.r((z0_2) this.target, (bo.app.y_2) t);
                return;
        }
    }
}
