/*
 * Supplies only the amount help layout resource to BaseFragment and adds no other behaviour.
 */
package jaja.co.uk.presentation.screens.directDebit.repayment

import app.document.ui.BaseFragment
import jaja.asda.co.uk.R

class AmountHelpFragment : BaseFragment() {

    override fun getLayoutResId(): Int = R.layout.fragment_amount_help
}
