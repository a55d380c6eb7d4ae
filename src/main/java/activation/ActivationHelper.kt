package activation

import android.content.Context
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard

/** Texts of the card activation screen. */
class ActivationHelper(private val context: Context) {

    /** Names the card to activate by the last digits of its masked number. */
    fun onboardingText(card: CreditCard): String =
        context.getString(R.string.card_activation_onboarding_hint, card.panMasked.takeLast(4))
}
