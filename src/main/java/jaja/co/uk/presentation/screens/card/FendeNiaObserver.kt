/*
 * Collects the cvvLimitViewModel availability flow into a FendeNiaCollector for this fragment.
 */
package jaja.co.uk.presentation.screens.card

class FendeNiaObserver(private val fragment: CardFragment) {
    suspend fun observe() {
        fragment.cvvLimitViewModel.fendeNiaAvailabilityFlow.collect(FendeNiaCollector(fragment))
    }
}
