/*
 * Routes a Braze event callback by the kind number set at construction. Kind 0 sends a j6_2 event
 * to z0_2.q, and any other kind sends an SdkDataWipeEvent to BrazeInAppMessageManager.b.
 */
package app.json2;

import app.wallet.j6_2;
import app.wallet.z0_2;

import com.braze.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

public final class DataWipeEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public DataWipeEventSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object t) {
        switch (this.kind) {
            case 0:
                z0_2.q((z0_2) this.target, (j6_2) t);
                return;
            // Every kind except 0 lands here, so the target must be a BrazeInAppMessageManager.
            default:
                BrazeInAppMessageManager.b((BrazeInAppMessageManager) this.target, (SdkDataWipeEvent) t);
                return;
        }
    }
}
