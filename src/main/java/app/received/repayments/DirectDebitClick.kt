/*
 * Click handler that sends the user to one of two navigation destinations depending on the status
 * held in the fragment's view model. A status of exactly "S" opens the direct debit repayment
 * screen, and any other value opens the setup chat.
 */
package app.received.repayments

import android.os.Bundle
import android.view.View
import androidx.navigation.Navigation
import app.document.ui.BaseFragment
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.payments.received.ReceivedPaymentsFragment

class DirectDebitClick(val fragment: ReceivedPaymentsFragment) : (View) -> Unit {

    override fun invoke(clickedView: View) {
        if (fragment.viewModel.pagedInfo.value?.status == "S") {
            // If the fragment has no view at this moment, nothing happens. A null status value
            // takes the else branch instead.
            fragment.view?.let { view -> Navigation.findNavController(view).navigate(R.id.directDebitRepaymentAction, Bundle(), null) }
        } else {
            fragment.navigateTo(R.id.setupDirectDebitChatAction)
        }
    }
}
