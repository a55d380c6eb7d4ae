/*
 * Combines a balance feature flag, an identity-verification wallet status and the card
 * provisioning state into one GooglePayStatusCellState, which sets the Google Pay cell's
 * visibility, enabled state, notification dot and label. combine works out the cell state again
 * whenever any source emits, once each source has emitted at least once. googlePayEnabled reduces
 * that state to its isCellEnabled flag through a custom Flow wrapper and holds it in mainScope. A
 * separate shared flow, state, relays provisioning states that callers push into mutableState. It
 * has no replay, so a value emitted while nobody is collecting is dropped.
 */
package app.card.googlepaystatus

import agreements.BalanceFlagWrapper
import app.extensions.stateIn
import app.googlepay.CardStatusNavigator
import app.googlepay.GetCardProvisioningState
import app.verify.IdvStateUseCase
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import idv.CardProvisioningStatus
import viewmodel.coroutines.CommonViewModel

class GooglePayStatusCellViewModel(
    getCardProvisioningState: GetCardProvisioningState,
    balanceFlagWrapper: BalanceFlagWrapper,
    val googlePayRepository: CardStatusNavigator,
    idvStateUseCase: IdvStateUseCase,
    tracker: DispatcherProvider

) : CommonViewModel(tracker) {

    val mutableState = MutableSharedFlow<CardProvisioningState>()
    val state: SharedFlow<CardProvisioningState> = mutableState.asSharedFlow()
    /**
     * Both combine below and callers that need one current provisioning value read this flow.
     */
    val cardState = getCardProvisioningState.observeProvisioningState()

    val cellState = combine(
        balanceFlagWrapper.observeFlag(),
        idvStateUseCase.execute(),
        cardState
    ) { isFeatureBalanceEnabled, walletStatus, provisioningState ->
        if (isFeatureBalanceEnabled) {
            // The when is exhaustive over the enum, so adding a CardProvisioningState value fails
            // to compile until it is mapped here.
            when (provisioningState) {
                CardProvisioningState.PROVISIONED -> GooglePayStatusCellState.CARD_ADDED
                // An unprovisioned card shows the add prompt only for VERIFIED or UNAVAILABLE
                // wallet status. For example, flag on, NOT_PROVISIONED and PENDING gives
                // GOOGLE_PAY_UNAVAILABLE, which hides the cell.
                CardProvisioningState.NOT_PROVISIONED -> when (walletStatus) {
                    CardProvisioningStatus.VERIFIED, CardProvisioningStatus.UNAVAILABLE -> GooglePayStatusCellState.CARD_NOT_ADDED
                    CardProvisioningStatus.CREATED, CardProvisioningStatus.PENDING, CardProvisioningStatus.DECLINED,
                    CardProvisioningStatus.RESUBMIT, CardProvisioningStatus.ABANDONED, CardProvisioningStatus.EXPIRED,
                    CardProvisioningStatus.NOT_VERIFIED ->
                        GooglePayStatusCellState.GOOGLE_PAY_UNAVAILABLE
                }
                CardProvisioningState.SUSPENDED -> GooglePayStatusCellState.CARD_SUSPENDED
                CardProvisioningState.GOOGLE_PAY_UNAVAILABLE -> GooglePayStatusCellState.GOOGLE_PAY_UNAVAILABLE
            }
        } else {
            // With the flag off, the cell is visible but disabled, whatever the other two sources
            // hold.
            GooglePayStatusCellState.GOOGLE_PAY_DISABLED
        }
    }

    /**
     * Starts as false until cellState first emits. After that it follows isCellEnabled, so
     * CARD_SUSPENDED gives true and GOOGLE_PAY_DISABLED gives false.
     */
    val googlePayEnabled: StateFlow<Boolean> = EnabledFlow(cellState).stateIn(mainScope, false)

    enum class GooglePayStatusCellState(
        val isCellVisible: Boolean,
        val isCellEnabled: Boolean,
        val isNotificationDotVisible: Boolean,
        val isCellLabelVisible: Boolean
    ) {
        GOOGLE_PAY_UNAVAILABLE(
            isCellVisible = false,
            isCellEnabled = false,
            isNotificationDotVisible = false,
            isCellLabelVisible = false
        ),
        GOOGLE_PAY_DISABLED(
            isCellVisible = true,
            isCellEnabled = false,
            isNotificationDotVisible = false,
            isCellLabelVisible = false
        ),
        CARD_ADDED(
            isCellVisible = true,
            isCellEnabled = true,
            isNotificationDotVisible = false,
            isCellLabelVisible = true
        ),
        CARD_NOT_ADDED(
            isCellVisible = true,
            isCellEnabled = true,
            isNotificationDotVisible = true,
            isCellLabelVisible = false
        ),
        CARD_SUSPENDED(
            isCellVisible = true,
            isCellEnabled = true,
            isNotificationDotVisible = true,
            isCellLabelVisible = true
        ),
    }

    /**
     * Does the same as map { it.isCellEnabled }, and each collection collects the upstream flow
     * again.
     */
    class EnabledFlow(private val flow: Flow<GooglePayStatusCellState>) : Flow<Boolean> {

        override suspend fun collect(collector: FlowCollector<Boolean>) {
            flow.collect(EnabledCollector(collector))
        }

        class EnabledCollector(private val flowCollector: FlowCollector<Boolean>) :
            FlowCollector<GooglePayStatusCellState> {
            override suspend fun emit(value: GooglePayStatusCellState) {
                flowCollector.emit(value.isCellEnabled)
            }
        }
    }
}
