/*
 * Shows a block screen whose primary button opens the help screen with live chat enabled.
 */
package app.fendenia

import app.databinding.FragmentFendeNiaBlockScreenBinding
import app.document.ui.BaseFragment
import jaja.co.uk.presentation.common.viewBinding
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.help.HelpActivity
import jaja.co.uk.presentation.screens.more.help.HelpPreferences

open class FendeNiaBlockFragment : BaseFragment(){

    // View binding delegate for this fragment's layout
    val binding: FragmentFendeNiaBlockScreenBinding by viewBinding(FragmentFendeNiaBlockScreenBinding::bind)
    /**
     * Final, so subclasses can't swap out the layout this binding expects.
     */
    final override fun getLayoutResId(): Int = R.layout.fragment_lost_or_stolen_block_screen


    override fun onViewReady() {
        // The second preference is passed positionally as false, and no contact-support screen is
        // set, unlike the address help action.
        binding.btnGroupView.setOnPrimaryClick {
            HelpActivity.start(requireActivity(), HelpPreferences(showLiveChat = true, false))
        }
    }
}
