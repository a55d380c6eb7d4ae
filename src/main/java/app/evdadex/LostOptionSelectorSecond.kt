/*
 * Does the same as LostOptionSelector: any click sets the view model's selected option to
 * REPORT_CARD_LOST, whatever view is passed.
 */
package app.evdadex

import android.view.View
import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption
import jaja.co.uk.presentation.screens.card.fendeNia.selectOption.ReportEvdaDexOptionFragment

internal class LostOptionSelectorSecond(private val fragment: ReportEvdaDexOptionFragment) : Function1<View, Unit> {
    override fun invoke(_it: View) {
        fragment.viewModel.selectedOption.value = FendeNiaOption.REPORT_CARD_LOST
    }
}
