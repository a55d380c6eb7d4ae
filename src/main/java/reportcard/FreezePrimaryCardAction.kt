/*
 * Click handler that tracks a ChangeAddressEvent, starts freezing the primary card on the view
 * model's mainScope, and navigates to incorrectAddressAction without waiting for the freeze to
 * finish.
 */
package reportcard

import app.analytics.pinevents.ChangeAddressEvent
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.fendeNia.reportCard.ReportEvdaDexFragment
import kotlinx.coroutines.launch

class FreezePrimaryCardAction(private val fragment: ReportEvdaDexFragment): () -> Unit {
    override fun invoke() {
        val viewModel = fragment.actionViewModel

        viewModel.navigator.state.track(ChangeAddressEvent())

        viewModel.mainScope.launch {
            viewModel.freezePrimaryCard()
        }

        fragment.navigateTo(
            R.id.incorrectAddressAction
        )
    }
}
