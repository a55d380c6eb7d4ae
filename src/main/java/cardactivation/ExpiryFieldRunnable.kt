/*
 * When run, this asks the card activation fragment to schedule a focus request for the expiry
 * field in the given binding.
 */
package cardactivation

import app.databinding.ActivateCardBaseBinding
import jaja.co.uk.presentation.screens.card.activate.CardActivationFragment

class ExpiryFieldRunnable(
    val fragment: CardActivationFragment,
    val binding: ActivateCardBaseBinding
) : Runnable {
    override fun run() {
        fragment.scheduleFocusRequest(binding.etCardExpiration)
    }
}
