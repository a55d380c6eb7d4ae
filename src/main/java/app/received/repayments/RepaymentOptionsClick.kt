/*
 * No-argument action that navigates the received payments fragment to the repayment options
 * destination.
 */
package app.received.repayments

import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.payments.received.ReceivedPaymentsFragment

class RepaymentOptionsClick(val fragment: ReceivedPaymentsFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateTo(R.id.repaymentOptionsAction)
    }
}
