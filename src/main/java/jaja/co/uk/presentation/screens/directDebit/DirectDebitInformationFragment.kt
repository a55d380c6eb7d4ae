/*
 * Displays the fixed direct debit information layout and adds nothing to BaseFragment's behaviour.
 */
package jaja.co.uk.presentation.screens.directDebit

import app.document.ui.BaseFragment
import jaja.asda.co.uk.R

class DirectDebitInformationFragment : BaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_direct_debit_information
    }
}
