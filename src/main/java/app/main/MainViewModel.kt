/*
 * Holds the use cases MainActivity needs and two one-shot event streams, each exposed read-only
 * for collectors, that signal hooks and refreshes.
 */
package app.main

import androidx.lifecycle.ViewModel
import agreements.BalanceFlagWrapper
import app.card.action.CardActionHandler
import app.googlepay.GetCardProvisioningState
import app.verify.IdvStateUseCase
import app.verify.ProfileHolder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class MainViewModel(
    val sessionStore: IdvStateUseCase,
    val preferences: ProfileHolder,
    val cartRepository: GetCardProvisioningState,
    val walletRepository: BalanceFlagWrapper,
    val analyticsTracker: CardActionHandler,
) : ViewModel() {
    /**
     * With the default MutableSharedFlow settings there is no replay or buffer, so an emit with no
     * active collector is lost, and an emit with collectors suspends until all of them take it.
     */
    val hookEvents = MutableSharedFlow<Unit>()
    /**
     * Read-only view for the collectors in MainActivity.
     */
    val hookEventsFlow: SharedFlow<Unit> = hookEvents.asSharedFlow()

    val refreshEvents = MutableSharedFlow<Unit>()
    /**
     * Behaves like the hook stream: no replay, so only collectors already subscribed see each
     * refresh.
     */
    val refreshEventsFlow: SharedFlow<Unit> = refreshEvents.asSharedFlow()
}
