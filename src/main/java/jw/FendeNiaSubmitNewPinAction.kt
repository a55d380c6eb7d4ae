/*
 * Tracks the PIN-customized analytics event through the fragment's view model, then sets result
 * code 154 on the host activity and finishes it.
 */
package jw

import app.analytics.pinevents.FinishCardReportJourneyPinCustomizedEvent
import jaja.co.uk.presentation.screens.card.fendeNia.updatePin.FendeNiaSubmitNewPinFragment

class FendeNiaSubmitNewPinAction(
    private val fragment: FendeNiaSubmitNewPinFragment,
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.analytics.tracker.track(FinishCardReportJourneyPinCustomizedEvent())
        fragment.run {
            requireActivity().setResult(154)
            requireActivity().finish()
        }
    }
}
