package enablenotifications

import agreement.cardactivity.RepaymentSettings
import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di23.ConsentManager
import events.NotificationsDismissAction
import kotlinx.coroutines.launch
import notificationevents.NotificationPermissionEvent
import session2.SessionController

/**
 * The enable-notifications prompt after login. notificationPreferences remembers that the prompt
 * was actioned (start) and that the system permission was asked for (stop); a granted permission
 * turns on the card activity agreement parameter.
 */
class SummaryViewModel(
    val deviceInfo: ConsentManager,
    val agreementRepository: RepaymentSettings,
    val notificationPreferences: SessionController,
    val analytics: AnalyticsTracker
) : ViewModel() {

    val dismissHandler = DismissHandler()

    fun onScreenCreated() {
        analytics.track(NotificationPermissionEvent("Enable notifications viewed"))
    }

    fun trackPermissionResult(granted: Boolean) {
        analytics.track(NotificationPermissionEvent("Notification permission result", granted))
        if (granted) {
            viewModelScope.launch { enableCardActivityParamCoroutine() }
        }
    }

    /** A dismissed prompt counts as actioned, so it is not offered again at start-up. */
    inner class DismissHandler {
        fun handle(action: NotificationsDismissAction) {
            notificationPreferences.start()
            analytics.track(NotificationPermissionEvent("Enable notifications dismissed"))
        }
    }
}
