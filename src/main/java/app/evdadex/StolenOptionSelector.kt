/*
 * Click handler that sets the view model's selected option to REPORT_CARD_STOLEN, ignoring the
 * clicked view; confirmation later reads this value.
 */
package app.evdadex

import android.view.View
import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption
import jaja.co.uk.presentation.screens.card.fendeNia.selectOption.ReportEvdaDexOptionFragment

internal class StolenOptionSelector(private val fragment: ReportEvdaDexOptionFragment) : Function1<View, Unit> {
    override fun invoke(_it: View) {
        fragment.viewModel.selectedOption.value = FendeNiaOption.REPORT_CARD_STOLEN
    }
}
