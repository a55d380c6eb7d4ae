/*
 * Click handler that reports the card with the reason from the navigation arguments, in a
 * coroutine on mainScope; outcomes arrive through the view model's events.
 */
package reportcard

import jaja.co.uk.presentation.screens.card.fendeNia.reportCard.ReportEvdaDexFragment
import kotlinx.coroutines.launch

class ReportCardAction(private val fragment: ReportEvdaDexFragment): () -> Unit {
    override fun invoke() {
        val args = fragment.navArgs

        val viewModel = fragment.actionViewModel

        val reason = args.fendeNiaReason

        viewModel.mainScope.launch {
            viewModel.reportCard(
                reason
            )
        }
    }

}
