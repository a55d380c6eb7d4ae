/*
 * Delegates to the fragment's collectGooglePayState, suspending as long as that call does.
 */
package jaja.co.uk.presentation.screens.card

class FragmentStateObserver(private val fragment: CardFragment) {
    suspend fun observe() {
        fragment.collectGooglePayState()
    }
}
