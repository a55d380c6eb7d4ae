/*
 * Collects cardData, handing each value to a CardDataCollector bound to the fragment.
 */
package jaja.co.uk.presentation.screens.card

class CardDataObserver(private val fragment: CardFragment) {
    suspend fun observe() {
        fragment.cardFragmentViewModel.cardData.collect(CardDataCollector(fragment))
    }
}
