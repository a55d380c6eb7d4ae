/*
 * Combines ID&V status, the wallet flag and card provisioning state, and fires a refresh event
 * whenever the combination says the not-verified banner applies. It keeps collecting for as long
 * as the calling coroutine runs.
 */
package app.main

import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import app.card.action.AccountTier
import idv.CardProvisioningStatus as IdvState

class IdvNotVerifiedBannerCollector(private val viewModel: MainViewModel) {
    suspend fun collect() {
        combine(
            viewModel.sessionStore.execute(),
            viewModel.walletRepository.observeFlag(),
            viewModel.cartRepository.observeProvisioningState()
        ) { status, verified, state ->
            when (status) {
                // Any of these three statuses qualifies, but only for a PRIMARY tier with the flag
                // true and no provisioned card.
                IdvState.NOT_VERIFIED,
                IdvState.EXPIRED,
                IdvState.ABANDONED -> viewModel.analyticsTracker.getState() == AccountTier.PRIMARY &&
                    verified &&
                    state == CardProvisioningState.NOT_PROVISIONED
                else -> false
            }
        }
            .catch {
                // After an upstream error the flow emits a single false and completes, so no
                // further updates are watched.
                Logger.error("Unable to determine if ID&V NOT VERIFIED banner should be displayed")
                emit(false)
            }
            .collectLatest {
                // A false value emits nothing, and a newer value cancels a refresh emit that is
                // still pending.
                if (it) {
                    viewModel.refreshEvents.emit(Unit)
                }
            }
    }
}
