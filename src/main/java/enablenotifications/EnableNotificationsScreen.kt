/*
 * Composable that shows the notification permission request inside AppTheme and hands it a lambda
 * that finishes the fragment's host activity.
 */
package enablenotifications

import androidx.compose.runtime.Composable
import jaja.co.uk.presentation.screens.splash.enableNotifications.EnableNotificationsFragment
import app.notifications.requestNotificationPermission
import app.theme.AppTheme

@Composable
fun EnableNotificationsScreen(fragment: EnableNotificationsFragment) {
    AppTheme {
        requestNotificationPermission({
            // requireActivity throws IllegalStateException if the fragment is detached when this
            // runs.
            fragment.requireActivity().finish()
        })
    }
}
