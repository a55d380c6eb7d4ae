/*
 * Reacts to each FendeNiaAvailability value by reading the current card data and starting
 * EvdaDexActivity through the fragment's permissionLauncher. Both values go in as extras, and
 * every emission triggers one launch.
 */
package jaja.co.uk.presentation.screens.card

import android.content.Intent
import jaja.co.uk.presentation.screens.card.fendeNia.EvdaDexActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import app.cardlock.FendeNiaAvailability

class FendeNiaCollector(private val fragment: CardFragment) : FlowCollector<FendeNiaAvailability> {
    override suspend fun emit(value: FendeNiaAvailability) {
        collectFendeNia(value)
    }

    // Opens the lost-or-stolen screen with the latest card data.
    private suspend fun collectFendeNia(fendeNiaAvailable: FendeNiaAvailability) {
        // first() suspends until cardData has a value, so the launch waits for card data to exist.
        val cardData = fragment.cardFragmentViewModel.cardData.first()
        fragment.permissionLauncher.launch(
            Intent(fragment.requireActivity(), EvdaDexActivity::class.java)
                .putExtra("lost_or_stolen_available", fendeNiaAvailable)
                .putExtra("CARD_DATA", cardData)
        )
    }
}
