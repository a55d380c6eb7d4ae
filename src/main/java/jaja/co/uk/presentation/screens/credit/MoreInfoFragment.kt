/*
 * Shows the static more-info layout and adds no behaviour beyond BaseFragment's.
 */
package jaja.co.uk.presentation.screens.credit

import jaja.asda.co.uk.R
import app.document.ui.BaseFragment

class MoreInfoFragment : BaseFragment() {
    override fun getLayoutResId(): Int = R.layout.fragment_more_info
}
