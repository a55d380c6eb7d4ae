/*
 * Routes a Braze event callback by the kind number set at construction. Kind 0 sends an e5_2 event
 * to z0_2.k, and any other kind sends an InAppMessageEvent to BrazeInAppMessageManager.a.
 */
package app.json2;

import app.wallet.e5_2;
import app.wallet.z0_2;

import com.braze.events.IEventSubscriber;
import com.braze.events.InAppMessageEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class InAppMessageEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public InAppMessageEventSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object t) {
        switch (this.kind) {
            case 0:
                z0_2.k((z0_2) this.target, (e5_2) t);
                return;
            // A target or event of the wrong type for this branch throws ClassCastException at the
            // cast.
            default:
                BrazeInAppMessageManager.a((BrazeInAppMessageManager) this.target, (InAppMessageEvent) t);
                return;
        }
    }
}
