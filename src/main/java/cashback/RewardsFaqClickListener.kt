/*
 * Click handler for the rewards FAQ entry. Inside the fragment's scope it tracks the FAQ analytics
 * event, then navigates to the rewards FAQ destination with an action that has no arguments.
 */
package cashback

import app.analytics3.AsdaPoundsTabFaqsEvent as CashbackTabFaqsEvent
import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.cashback.CashbackFragment

class RewardsFaqClickListener(private val fragment: CashbackFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.run {
            viewModel.settingsRepository.analytics.track(CashbackTabFaqsEvent())
            findNavController().navigate(ActionOnlyNavDirections(R.id.navigate_to_rewards_faq))
        }
    }
}
