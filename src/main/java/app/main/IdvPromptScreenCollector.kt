/*
 * Decides once whether to show the ID&V onboarding screen, from the onboarding setting, ID&V
 * status, wallet flag and provisioning state. first() takes the first combined value and stops
 * collecting, so later changes in any source are ignored.
 */
package app.main

import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import app.card.action.AccountTier
import idv.CardProvisioningStatus as IdvState

class IdvPromptScreenCollector(private val viewModel: MainViewModel) {
    suspend fun collect() {
        combine(
            flowOf(viewModel.preferences.profile.isEnabled),
            viewModel.sessionStore.execute(),
            viewModel.walletRepository.observeFlag(),
            viewModel.cartRepository.observeProvisioningState()
        ) { onboardingSeen, status, verified, state ->
            when (status) {
                // Unlike the banner, only NOT_VERIFIED qualifies, and only when onboarding has not
                // been seen.
                IdvState.NOT_VERIFIED -> !onboardingSeen &&
                    viewModel.analyticsTracker.getState() == AccountTier.PRIMARY &&
                    verified &&
                    state == CardProvisioningState.NOT_PROVISIONED
                else -> false
            }
        }
            .catch {
                // An upstream error still yields false, so first() returns instead of throwing.
                Logger.error("Unable to determine if ID&V onboarding screen should be displayed")
                emit(false)
            }
            .onEach {
                // Runs for the first value before first() stops collection, so the event fires at
                // most once per call.
                if (it) {
                    viewModel.hookEvents.emit(Unit)
                }
            }
            .first()
    }
}
