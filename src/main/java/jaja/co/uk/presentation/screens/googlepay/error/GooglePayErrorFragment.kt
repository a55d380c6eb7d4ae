/*
 * Fragment that only supplies the Google Pay error screen's layout to its base class.
 */
package jaja.co.uk.presentation.screens.googlepay.error

import app.document.ui.BaseFragment
import jaja.asda.co.uk.R

class GooglePayErrorFragment : BaseFragment() {

	override fun getLayoutResId() = R.layout.fragment_google_pay_error
}
