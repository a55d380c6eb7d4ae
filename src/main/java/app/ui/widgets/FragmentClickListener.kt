/*
 * Sends each click to one of four targets depending on action. Case 0 invokes a no-argument
 * lambda, and cases 1, 2 and the default cast target to a specific fragment, so a wrong pairing
 * throws ClassCastException on click.
 */
package app.ui.widgets

import android.view.View
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.liveChat.options.support.CantAffordPaymentsFragment
import jaja.co.uk.presentation.screens.repayment.options.RepaymentOptionsFragment
import jaja.co.uk.presentation.screens.thirdPartyConsents.manage.BravoZaDetailsFragment

class FragmentClickListener(
    val target: Any?,
    val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> (target as () -> Unit).invoke()
            // The clicked view is passed on, and a null view throws NullPointerException here.
            1 -> (target as CantAffordPaymentsFragment).dialPhoneNumber(v!!)
            2 -> (target as RepaymentOptionsFragment).onLastStatementClicked()
            else -> (target as BravoZaDetailsFragment)
                .let { fragment -> fragment.navigateTo(R.id.sharedDataAction) }
        }
    }
}
