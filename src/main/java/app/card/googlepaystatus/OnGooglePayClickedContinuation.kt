package app.card.googlepaystatus

import analytics.googlepay.CardTabGooglePayEvent
import kotlinx.coroutines.flow.first

/**
 * Tracks the Google Pay click and emits
 * the current card provisioning state.
 */
suspend fun GooglePayStatusCellViewModel.onGooglePayClicked() {
    googlePayRepository.analytics.track(CardTabGooglePayEvent())
    // first() waits for one provisioning state, then stops collecting, so later changes are never
    // emitted.
    mutableState
        .emit(
            cardState
                .first()
        )
}
