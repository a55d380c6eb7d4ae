/*
 * Static content-card action hooks, callable from Java, that ignore every argument and take no
 * action.
 */
package app.braze.cards

import android.content.Context
import com.braze.models.cards.Card
import com.braze.ui.actions.IAction
import com.braze.ui.contentcards.listeners.IContentCardsActionListener

object ContentCardActionDefaults {
    @JvmStatic
    fun handleCardAction(
        listener: IContentCardsActionListener?,
        context: Context,
        card: Card,
        action: IAction?
    ): Boolean {
        // Returns false for any input, including a null listener or action.
        return false
    }
    
    @JvmStatic
    fun onCardClick(
        listener: IContentCardsActionListener?,
        context: Context,
        card: Card
    ) { }
}
