/*
 * Fetches the cards and posts them, so observers receive them on the main thread.
 */
package app.repayment.options

import jaja.co.uk.presentation.screens.repayment.options.RepaymentCardsViewModel

suspend fun RepaymentCardsViewModel.refreshCards() {
    val result = repository.getCards()
    cards.postValue(result)
}
