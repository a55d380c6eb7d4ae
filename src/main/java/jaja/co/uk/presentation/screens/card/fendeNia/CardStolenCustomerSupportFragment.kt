/*
 * Reuses the inherited contact-support screen for a stolen card by overriding initViews to set its
 * icon, message and primary action label.
 */
package jaja.co.uk.presentation.screens.card.fendeNia

import android.view.View
import app.contactsupport.ContactSupportFragment
import jaja.asda.co.uk.R

class CardStolenCustomerSupportFragment : ContactSupportFragment() {

    override fun initViews() {
        with(binding) {
            ivIcon.setImageResource(R.drawable.ic_contact_support_warning)
            tvInfo.text = getString(R.string.contact_support_card_stolen_message)
            // GONE rather than INVISIBLE, so the hidden detail text also takes no layout space.
            tvDetail.visibility = View.GONE
            btnGeneralAction.setPrimaryText(getString(R.string.contact_support_card_stolen_availability))
        }
    }
}
