/*
 * Click handler for the terms entry. It tracks the terms analytics event, then fetches the
 * "rewards_terms" document in a coroutine on the view model's main scope and emits it into the
 * terms flow.
 */
package cashback

import app.analytics3.AsdaPoundsTabTermsAndConditionsEvent as CashbackTabTermsAndConditionsEvent
import android.view.View
import jaja.co.uk.presentation.screens.cashback.CashbackFragment
import kotlinx.coroutines.launch

class TermsClickListener(private val fragment: CashbackFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.run {
            viewModel.settingsRepository.analytics.track(CashbackTabTermsAndConditionsEvent())
            viewModel.mainScope.launch { viewModel.mutableTermsFlow.emit(viewModel.documentRepository.getDocument("rewards_terms")) }
        }
    }
}
