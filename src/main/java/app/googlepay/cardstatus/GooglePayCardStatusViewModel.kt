/*
 * Maps the card's provisioning state onto a UI state, and logs analytics when that state changes
 * or its action is clicked. The first state comes from the constructor. Later ones come from
 * observeProvisioningState, with each value passing through toUiState and onUiStateChanged into
 * uiState. toUiState reads currentState to tell a fresh provisioning from an existing one, while
 * onUiStateChanged updates currentState and skips repeats.
 */
package app.googlepay.cardstatus

import analytics.googlepay.GooglePayCardTabDismissEvent
import analytics.googlepay.GooglePayCardTabScreenEvent
import analytics.googlepay.GooglePayConfirmationDismissEvent
import analytics.googlepay.GooglePayConfirmationEvent
import analytics.googlepay.GooglePayManageScreenEvent
import dispatchers.DispatcherProvider
import app.extensions.stateIn
import app.googlepay.CardStatusNavigator
import app.googlepay.GetCardProvisioningState
import app.googlepay.cardstatus.GooglePayCardStatusUiState.CARD_ADDED
import app.googlepay.cardstatus.GooglePayCardStatusUiState.CARD_ADDED_PROVISIONING_COMPLETE
import app.googlepay.cardstatus.GooglePayCardStatusUiState.CARD_NOT_ADDED
import app.googlepay.cardstatus.GooglePayCardStatusUiState.CARD_SUSPENDED
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState.PROVISIONED
import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState.SUSPENDED
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import viewmodel.coroutines.CommonViewModel

class GooglePayCardStatusViewModel(
  initialCardProvisioningState: CardProvisioningState,
  private val isCardAddedToWallet: Boolean,
  cardRepository: GetCardProvisioningState,
  private val navigator: CardStatusNavigator,
  analytics: DispatcherProvider
) : CommonViewModel(analytics) {

  val uiState: StateFlow<GooglePayCardStatusUiState>

  val googlePayAnalytics: CardStatusNavigator get() = navigator

  /**
   * Holds the last state handled by onUiStateChanged. It stays null while the initial state is
   * mapped, so an initial PROVISIONED never counts as coming from CARD_NOT_ADDED.
   */
  private var currentState: GooglePayCardStatusUiState? = null

  init {
    val initialUiState: GooglePayCardStatusUiState = initialCardProvisioningState.toUiState()

    uiState =
      cardRepository
        .observeProvisioningState()
        .mapLatest { it.toUiState() }
        .onEach { onUiStateChanged(it) }
        .stateIn(mainScope, initialUiState)

    // The initial state is only the seed value for stateIn and never passes through onEach, so it
    // is tracked here.
    onUiStateChanged(initialUiState)
  }

  fun onActionClicked() {
    // Only CARD_ADDED_PROVISIONING_COMPLETE and CARD_SUSPENDED log a dismiss event; any other
    // state ignores the click.
    when (uiState.value) {
      CARD_ADDED_PROVISIONING_COMPLETE -> navigator.analytics.track(GooglePayConfirmationDismissEvent())
      CARD_SUSPENDED -> navigator.analytics.track(GooglePayCardTabDismissEvent())
      else -> {}
    }
  }

  private fun onUiStateChanged(state: GooglePayCardStatusUiState) {
    // An upstream value equal to the state already handled logs nothing a second time.
    if (state != currentState) {
      currentState = state
      when (state) {
        CARD_ADDED_PROVISIONING_COMPLETE -> navigator.analytics.track(GooglePayManageScreenEvent())
        CARD_SUSPENDED -> navigator.analytics.track(GooglePayCardTabScreenEvent())
        CARD_ADDED -> navigator.analytics.track(GooglePayConfirmationEvent())
        else -> {/* No analytics tracked. */}
      }
    }
  }

  private fun CardProvisioningState.toUiState(): GooglePayCardStatusUiState {
    return when (this) {
      // Example with isCardAddedToWallet false: CARD_NOT_ADDED followed by PROVISIONED gives
      // CARD_ADDED_PROVISIONING_COMPLETE, while PROVISIONED as the very first value gives
      // CARD_ADDED.
      PROVISIONED -> {
        // Provisioning counts as complete when coming from CARD_NOT_ADDED or when the card is already in the wallet.
        if (currentState != CARD_NOT_ADDED && !isCardAddedToWallet) {
          CARD_ADDED
        } else {
          CARD_ADDED_PROVISIONING_COMPLETE
        }
      }
      SUSPENDED -> CARD_SUSPENDED
      else -> CARD_NOT_ADDED
    }
  }
}
