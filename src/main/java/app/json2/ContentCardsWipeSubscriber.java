/*
 * Routes a Braze event callback by the kind number set at construction. Kind 0 hands a q0_2 event
 * to z0_2.e, and any other kind hands an SdkDataWipeEvent to ContentCardsFragment.I0, with the
 * target cast to match.
 */
package app.json2;

import app.wallet.q0_2;
import app.wallet.z0_2;

import com.braze.events.IEventSubscriber;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsWipeSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public ContentCardsWipeSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object t) {
        switch (this.kind) {
            case 0:
                z0_2.e((z0_2) this.target, (q0_2) t);
                return;
            // If the target or the event does not match the type the chosen branch expects, the
            // cast throws ClassCastException.
            default:
                ContentCardsFragment.I0((ContentCardsFragment) this.target, (SdkDataWipeEvent) t);
                return;
        }
    }
}
