/*
 * Shows the contact-support screen for an ordered card that is not active, using the base
 * fragment's layout with a tinted replacement-card icon, the not-active message and the support
 * message hidden.
 */
package jaja.co.uk.presentation.screens.support.card

import android.view.View
import androidx.core.content.ContextCompat
import app.contactsupport.ContactSupportFragment
import jaja.asda.co.uk.R

class OrderedCardIsNotActiveSupportFragment : ContactSupportFragment() {
    override fun initViews() = with(binding) {
        icon.setImageResource(R.drawable.ic_contact_support_replacement_card)
        icon.setColorFilter(ContextCompat.getColor(requireContext(), R.color.icon01))
        detail.text = getString(R.string.contact_support_card_is_not_active_message)
        supportMessage.visibility = View.GONE
    }
}
