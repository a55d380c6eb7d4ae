/*
 * Click handler for the cashback history entry. It tracks a history analytics event through the
 * fragment's view model, then navigates to the cashback history destination.
 */
package cashback

import app.analytics3.AsdaPoundsTabHistoryEvent as CashbackTabHistoryEvent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.cashback.CashbackFragment

class CashbackHistoryClickListener(private val fragment: CashbackFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        with(fragment) {
            // The event is sent before navigate is called.
            viewModel.settingsRepository.analytics.track(CashbackTabHistoryEvent())
            findNavController().navigate(ActionOnlyNavDirections(R.id.navigate_to_cashback_history))
        }
    }
}
