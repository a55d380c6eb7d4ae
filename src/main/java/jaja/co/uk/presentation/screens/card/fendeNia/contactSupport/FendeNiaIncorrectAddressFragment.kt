/*
 * Fills the shared block-screen layout for an incorrect address. initViews sets the icon, title
 * and description, and onViewReady connects the primary button to an OpenAddressHelpAction built
 * with this fragment. FendeNiaBlockFragment decides when each of these overrides runs.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.contactSupport

import androidx.core.content.ContextCompat
import jaja.asda.co.uk.R
import app.fendenia.FendeNiaBlockFragment
import app.fendenia.OpenAddressHelpAction

class FendeNiaIncorrectAddressFragment : FendeNiaBlockFragment() {
    
    override fun onViewReady() {
        binding.cta.setOnPrimaryClick(OpenAddressHelpAction(this))
    }

    override fun initViews() {
        binding.stateImg.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_lost_or_stolen_request_card))
        binding.title.text = getString(R.string.lost_or_stolen_incorrect_address_title)
        binding.message.text = getString(R.string.lost_or_stolen_incorrect_address_description)
    }
}
