/*
 * Shows the support message for when freezing or unfreezing a card is unavailable, choosing the
 * title and the detail text from the FreezeAction in the fragment arguments; any action other than
 * FREEZE gets the unfreeze wording.
 */
package jaja.co.uk.presentation.screens.support.card.freeze

import android.view.View
import app.contactsupport.ContactSupportFragment
import jaja.asda.co.uk.R

class UnavailableFreezeCardCustomerSupportFragment : ContactSupportFragment() {
    /**
     * Parsed on first use, so the arguments must already be set when onAttachReady or initViews
     * reads them.
     */
    private val args: FreezeCardArgs by lazy { FreezeCardArgs.fromBundle(requireArguments()) }

    override fun onAttachReady() {
        val title = if (args.action == FreezeAction.FREEZE) {
            getString(R.string.contact_support_unavailable_freeze_card_label)
        } else {
            getString(R.string.contact_support_unavailable_unfreeze_card_label)
        }

        setActivityTitle(title, true)
    }

    override fun initViews() = with(binding) {
        icon.setImageResource(R.drawable.ic_contact_support_warning)
        detail.text = if (args.action == FreezeAction.FREEZE) {
            getString(R.string.contact_support_unavailable_freeze_card)
        } else {
            getString(R.string.contact_support_unavailable_unfreeze_card)
        }
        supportMessage.visibility = View.GONE
    }
}
