/*
 * Starts CardActivationActivity from the held fragment each time it is invoked, passing
 * args.creditCard under the "credit_card" extra.
 */
package customeredit

import android.content.Intent
import jaja.co.uk.presentation.screens.card.activate.CardActivationActivity
import jaja.co.uk.presentation.screens.more.profile.phoneNumber.blocked.ActivateCardBlockEditPhoneNumberFragment

/** Opens the activation of the card that blocks the phone number edit. */
class ActivateCardBlockEditPhoneNumberClickListener(
    private val fragment: ActivateCardBlockEditPhoneNumberFragment
) : () -> Unit {
    override fun invoke() {
        // requireContext throws when the fragment is not attached, so invoke only while it is
        // shown.
        fragment.startActivity(
            Intent(fragment.requireContext(), CardActivationActivity::class.java)
                .putExtra("credit_card", fragment.args.creditCard)
        )
    }
}
