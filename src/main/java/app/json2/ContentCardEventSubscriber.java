/*
 * Routes a Braze event callback to one of three handlers, picked by the kind number fixed at
 * construction. trigger casts both the stored target and the incoming event to the types that
 * handler needs and passes them on.
 */
package app.json2;

import app.wallet.c6_2;
import app.wallet.e6;
import app.wallet.y5_2;
import app.wallet.z0_2;

import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.IEventSubscriber;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object target;

    public ContentCardEventSubscriber(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void trigger(Object t) {
        switch (this.kind) {
            case 0:
                e6.b((e6) this.target, (y5_2) t);
                return;
            case 1:
                z0_2.d((z0_2) this.target, (c6_2) t);
                return;
            // Any kind other than 0 or 1 ends up here. The target must then be a
            // ContentCardsFragment and the event a ContentCardsUpdatedEvent, or the casts throw
            // ClassCastException.
            default:
                ContentCardsFragment.H0((ContentCardsFragment) this.target, (ContentCardsUpdatedEvent) t);
                return;
        }
    }
}
