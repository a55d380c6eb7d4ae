/*
 * Derives the list of banners for the card screen from three sources: the active card state, the
 * Google Pay provisioning state and the identity verification state. Any emission from these
 * sources rebuilds the list. The list is held in a StateFlow that starts empty and stays live only
 * while it is collected.
 */
package app.banner.model

import analytics.AnalyticsTracker
import app.card.ActiveCardSource
import app.card.CardActivationState as ReadyToActivateState
import app.card.action.CardActionHandler
import dispatchers.DispatcherProvider
import app.googlepay.GetCardProvisioningState
import app.verify.IdvStateUseCase
import idv.CardProvisioningStatus as IdvState
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import app.banner.model.CardBannerType as CardBanner
import app.banner.model.GooglePayBannerAvailability as GooglePayBannerAvailabilityMapper
import viewmodel.coroutines.CommonViewModel
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn

class CardBannerViewModel(
    activeCardSource: ActiveCardSource,
    getCardProvisioningState: GetCardProvisioningState,
    idvStateUseCase: IdvStateUseCase,
    val bannerUseCase: CardActionHandler,
    private val cardUseCase: AnalyticsTracker,
    errorReporter: DispatcherProvider,
): CommonViewModel(errorReporter) {

    /**
     * Exposes the injected tracker under a public name while the constructor property stays
     * private.
     */
    val tracker: AnalyticsTracker get() = cardUseCase

    /**
     * Provisioning states are mapped to a yes/no Google Pay availability with mapLatest, so a
     * newer state cancels any mapping still running.
     */
    val bannerList: StateFlow<List<CardBanner>> = combine(
        activeCardSource.observeChanges(),
        getCardProvisioningState.observeProvisioningState().mapLatest(GooglePayBannerAvailabilityMapper(this, null) as suspend (CardProvisioningState) -> Boolean),
        idvStateUseCase.execute(),
    ) { activeCardState, isGPayAvailable, feature ->
        if (activeCardState == ReadyToActivateState.ACCOUNT_BLOCKED) {
            // A blocked account gets no banners at all.
            return@combine EmptyBannerList
        }

        // The list keeps a fixed order: the Google Pay banner first, then at most one activation
        // banner. For example, VERIFIED with Google Pay available and ACTIVATE_CARD gives
        // [GOOGLE_PAY, ACTIVATE_CARD]. Any identity state other than UNAVAILABLE or VERIFIED with
        // ISSUED_CARD gives only [ACTIVATION_ISSUE_FOUND].
        val newBannerList = ArrayList<CardBanner>()
        when (feature) {
            IdvState.UNAVAILABLE,
            IdvState.VERIFIED -> {
                // The GPay banner is only added when the card can be provisioned on this device.
                if (isGPayAvailable) {
                    newBannerList.add(CardBanner.GOOGLE_PAY)
                }
            }
            else -> Unit
        }
        // Add card activation banners
        when (activeCardState) {
            ReadyToActivateState.ACTIVATE_CARD ->
                newBannerList.add(CardBanner.ACTIVATE_CARD)
            ReadyToActivateState.REORDER_CARD ->
                newBannerList.add(CardBanner.ORDER_CARD)
            ReadyToActivateState.ISSUED_CARD ->
                newBannerList.add(CardBanner.ACTIVATION_ISSUE_FOUND)
            else -> Unit
        }
        Logger.d("Generated a new list of banners: $newBannerList")
        newBannerList
    }
        .stateIn(mainScope, SharingStarted.WhileSubscribed(), EmptyBannerList)

    companion object {
        // One shared empty list serves as both the initial value and the blocked-account result.
        private val EmptyBannerList = emptyList<CardBanner>()
    }
}
