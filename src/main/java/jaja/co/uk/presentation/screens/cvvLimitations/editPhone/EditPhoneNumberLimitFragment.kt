/*
 * Supplies the edit-phone-number wording to DortaRioFragment. The support hours use the default
 * opening-hours string, and the timed-limit text is returned as a resource id rather than a
 * resolved string.
 */
package jaja.co.uk.presentation.screens.cvvLimitations.editPhone

import app.dortario.DortaRioFragment
import jaja.asda.co.uk.R

class EditPhoneNumberLimitFragment : DortaRioFragment() {

    override fun getTitleText(): String = getString(R.string.edit_phone_number_cvv_first_limit)

    override fun getSupportText(): String = getString(R.string.contact_support_default_opening_hours)

    override fun getPhoneText(): String = getString(R.string.edit_phone_number_cvv_permanent_ban_limit_screen)

    override fun getStatusText(): String = getString(R.string.edit_phone_number_cvv_second_limit)

    override fun getTimedLimitText(): Int = R.string.edit_phone_number_cvv_limit_timed
}
