/*
 * Click handler for adding cashback to the cashpot. It tracks the analytics event, then starts
 * TransferCashbackActivity through the fragment's resultLauncher, so the fragment receives the
 * activity's result.
 */
package cashback

import app.analytics3.AsdaPoundsTabAddToCashpotEvent as CashbackTabAddToCashpotEvent
import android.content.Intent
import android.view.View
import jaja.co.uk.presentation.screens.cashback.CashbackFragment
import jaja.co.uk.presentation.screens.cashback.transfer.TransferCashbackActivity

class TransferCashbackClickListener(private val fragment: CashbackFragment) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.run {
            with(fragment) {
                viewModel.settingsRepository.analytics.track(CashbackTabAddToCashpotEvent())
                resultLauncher.launch(Intent(requireContext(), TransferCashbackActivity::class.java))
            }
        }
    }
}
