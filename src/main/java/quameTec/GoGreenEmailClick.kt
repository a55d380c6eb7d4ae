/*
 * Click handler for the email view that reads the fragment view model's edit actions and navigates
 * to the email-change or email-support destination.
 */
package quameTec

import android.view.View
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.statement.goGreen.GoGreenFragment
import app.document.ui.BaseFragment

class GoGreenEmailClick(val fragment: GoGreenFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val actions = fragment.viewModel.customerEditActions
        // While customerEditActions is still null, the click does nothing.
        actions?.let {
            if (it.canChangeEmail)
                fragment.navigateTo(R.id.emailAction)
            else
                fragment.navigateTo(R.id.emailSupportAction)
        }
    }
}
