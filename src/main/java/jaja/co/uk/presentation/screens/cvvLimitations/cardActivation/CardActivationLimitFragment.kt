/*
 * Supplies the card-activation wording to DortaRioFragment. Title, support hours, phone and status
 * come back as resolved strings, while the timed-limit text is returned as a raw resource id.
 */
package jaja.co.uk.presentation.screens.cvvLimitations.cardActivation

import app.dortario.DortaRioFragment
import jaja.asda.co.uk.R

class CardActivationLimitFragment : DortaRioFragment() {

    override fun getTitleText(): String = getString(R.string.card_activation_cvv_first_limit)

    override fun getSupportText(): String = getString(R.string.contact_support_default_opening_hours)

    override fun getPhoneText(): String = getString(R.string.card_activation_cvv_permanent_ban)

    override fun getStatusText(): String = getString(R.string.card_activation_cvv_second_limit)

    override fun getTimedLimitText(): Int = R.string.card_activation_cvv_time_limit

}
