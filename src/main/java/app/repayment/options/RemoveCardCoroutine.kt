/*
 * Cancels a card in the repository, then posts the current list without that card.
 */
package app.repayment.options

import jaja.co.uk.domain.entity.RepaymentCard
import jaja.co.uk.presentation.screens.repayment.options.RepaymentCardsViewModel

suspend fun RepaymentCardsViewModel.removeCard(
    card: RepaymentCard
) {
    repository.cancel(card)
    val list = cards.value
    // If the cards were never loaded, nothing is posted.
    if (list != null) {
        val newlist = list.toMutableList().apply { remove(card) }
        cards.postValue(newlist)
    }
}
