/*
 * Callback that records the card-report finish event, sets result code 154 on the host activity,
 * then finishes it; the result must be set before finish so the caller receives it.
 */
package app.cardlost

import app.analytics.pinevents.FinishCardReportJourneyEvent
import jaja.co.uk.presentation.screens.card.fendeNia.submit.EvdaDexSubmitFragment

class FinishWithResult(
  private val fragment: EvdaDexSubmitFragment
) : Function0<Unit> {
  override fun invoke() {
    fragment.viewModel.analytics.tracker.track(FinishCardReportJourneyEvent())
    fragment.requireActivity().setResult(154)
    fragment.requireActivity().finish()
  }
}
