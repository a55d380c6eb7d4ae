/*
 * Starts five independent coroutines in the given scope, one per observer. Launch order does not
 * order their collection, and cancelling the scope stops them all.
 */
package jaja.co.uk.presentation.screens.card

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ObserveViewModelScope(private val fragment: CardFragment) {
    fun observe(scope: CoroutineScope) {
        scope.launch { CardDataObserver(fragment).observe() }
        scope.launch { FendeNiaObserver(fragment).observe() }
        scope.launch { LatestStateObserver(fragment).observe() }
        scope.launch { FragmentStateObserver(fragment).observe() }
        scope.launch { CardActionObserver(fragment).observe() }
    }
}
