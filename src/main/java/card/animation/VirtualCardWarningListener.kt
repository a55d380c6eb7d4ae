/*
 * A long press sends a card-expiration press to the card view's listener, if there is one, and
 * always consumes the event.
 */
package card.animation

import android.view.View
import jaja.co.uk.presentation.common.widgets.card.VirtualCardView

class VirtualCardWarningListener(
    private val view: VirtualCardView
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        view.listener?.onCardExpirationPressed()
        return true
    }
}
