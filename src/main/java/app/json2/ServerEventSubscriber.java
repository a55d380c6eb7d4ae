/*
 * Routes a Braze event callback by the kind number set at construction. Kind 0 sends a z5_2 event
 * to e6.c, and any other kind sends a z4_2 event to z0_2.h.
 */
package app.json2;

import app.wallet.e6;
import app.wallet.z0_2;
import app.wallet.z4_2;
import app.wallet.z5_2;

import com.braze.events.IEventSubscriber;

public final class ServerEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public ServerEventSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object t) {
        switch (this.kind) {
            case 0:
                e6.c((e6) this.target, (z5_2) t);
                break;
            // Every kind but 0 lands here and casts the target to z0_2.
            default:
                z0_2.h((z0_2) this.target, (z4_2) t);
                break;
        }
    }
}
