/*
 * Collects the Google Pay view model's cellState into a GooglePayStateCollector for the fragment,
 * suspending for as long as collection runs.
 */
package jaja.co.uk.presentation.screens.card

import app.card3.GooglePayStateCollector

class CardActionObserver(private val fragment: CardFragment) {
    suspend fun observe() {
        fragment.googlePayViewModel.cellState
            .collect(GooglePayStateCollector(fragment))
    }
}
