/*
 * Supplies the view-PIN wording to DortaRioFragment. Unlike the other limit screens, it shows the
 * maintenance opening hours, and it returns the timed-limit text as a resource id.
 */
package jaja.co.uk.presentation.screens.cvvLimitations.viewPin

import app.dortario.DortaRioFragment
import jaja.asda.co.uk.R

class ViewPinLimitFragment : DortaRioFragment() {

    override fun getTitleText(): String = getString(R.string.view_pin_cvv_first_limit)

    override fun getSupportText(): String = getString(R.string.contact_support_maintenance_opening_hours)

    override fun getPhoneText(): String = getString(R.string.view_pin_cvv_permanent_ban)

    override fun getStatusText(): String = getString(R.string.view_pin_cvv_second_limit)

    override fun getTimedLimitText(): Int = R.string.view_pin_cvv_time_limit

}
