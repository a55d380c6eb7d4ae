/*
 * Consumes every long click on its view by returning true, marking the event handled.
 */
package card.animation;

import android.view.View;

import jaja.co.uk.presentation.common.widgets.card.VirtualCardView;

public final class VirtualCardLongClickListener implements View.OnLongClickListener {
    @Override
    public final boolean onLongClick(View it) {
        int flags = VirtualCardView.ZERO_FLAGS;
        return true;
    }
}
