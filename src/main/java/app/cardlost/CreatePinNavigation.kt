/*
 * Callback that first records a change-PIN analytics event and then navigates the submit fragment
 * along the createPinAction destination.
 */
package app.cardlost

import app.analytics.pinevents.ChangePinEvent
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.fendeNia.submit.EvdaDexSubmitFragment

class CreatePinNavigation(
  private val fragment: EvdaDexSubmitFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.viewModel.analytics.tracker.track(ChangePinEvent())
    fragment.navigate(R.id.createPinAction)
  }
}
