/*
 * Fills the shared block-screen layout with the delivery icon, title and description.
 * EvdaDexActivity opens this screen first when the availability is LIMITED_FOR_SEVEN_DAYS.
 */
package jaja.co.uk.presentation.screens.card.fendeNia.contactSupport

import androidx.core.content.ContextCompat
import jaja.asda.co.uk.R
import app.fendenia.FendeNiaBlockFragment

class FendeNiaCardWasReportedFragment: FendeNiaBlockFragment() {
    
    override fun initViews() {
        binding.stateImg.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_lost_or_stolen_delivery))
        binding.title.text = getString(R.string.lost_or_stolen_card_delivery_title)
        binding.message.text = getString(R.string.lost_or_stolen_card_delivery_description)
    }
}
