/*
 * Handles confirming the reporting choice: with an option selected, it tracks an analytics event
 * and then navigates to address confirmation carrying that option. Any option other than
 * REPORT_CARD_STOLEN is tracked as lost. With nothing selected it does nothing.
 */
package app.evdadex

import jaja.co.uk.domain.usecase.card.fendeNia.FendeNiaOption
import jaja.co.uk.presentation.screens.card.fendeNia.selectOption.ReportEvdaDexOptionFragment
import app.analytics.pinevents.WhatHappenedToTheCardEvent

internal class ConfirmOptionAction(private val fragment: ReportEvdaDexOptionFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.viewModel.selectedOption.value?.let {
            fragment.viewModel.repository.state.track(
                WhatHappenedToTheCardEvent(
                    if (it == FendeNiaOption.REPORT_CARD_STOLEN) "This card has been stolen" else "I've lost this card"
                )
            )
            fragment.navigate(ConfirmAddressNavAction(it))
        }
    }
}
