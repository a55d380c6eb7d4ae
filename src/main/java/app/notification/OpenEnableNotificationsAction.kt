/*
 * Opens EnableNotificationsActivity from the fragment; as a plain () -> Unit it can be handed over
 * as a click callback.
 */
package app.notification

import android.content.Intent
import jaja.co.uk.presentation.screens.preferences.notification.NotificationPreferencesFragment
import jaja.co.uk.presentation.screens.splash.enableNotifications.EnableNotificationsActivity

class OpenEnableNotificationsAction(private val fragment: NotificationPreferencesFragment) : () -> Unit {
    /**
     * requireContext throws if the fragment is not attached, so this must run only while it is.
     */
    override fun invoke() = fragment.startActivity(
            Intent(fragment.requireContext(), EnableNotificationsActivity::class.java)
    )
}
