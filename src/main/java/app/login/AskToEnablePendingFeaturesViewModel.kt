/*
 * Works out which pending login feature, if any, the user should be asked to enable, and publishes
 * the answer on stateLiveData. Each call launches a coroutine on mainScope that checks biometrics
 * first and then notification permission, and posts BIOMETRICS, NOTIFICATIONS or NONE. The
 * notificationPermissionRequested flag persists across calls, so NOTIFICATIONS is posted at most
 * once per view model instance.
 */
package app.login

import app.flags.BooleanSource
import dispatchers.DispatcherProvider
import jaja.co.uk.util.logging.Logger
import livedata.ChatStateLiveData
import session2.SessionHolder
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults.DefaultErrorHandler
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class AskToEnablePendingFeaturesViewModel(
    private val featureFlags: SessionHolder,
    private val biometricsChecker: BooleanSource,
    analyticsTracker: DispatcherProvider
) : CommonViewModel(analyticsTracker, DefaultErrorHandler) {
    val stateLiveData = ChatStateLiveData<LoginFeature>()

    /**
     * Set only when NOTIFICATIONS is posted; every later call that gets past the biometrics check
     * then posts NONE.
     */
    private var notificationPermissionRequested = false

    @Suppress("LongMethod")
    fun checkPendingFeaturesAvailability() {
        mainScope.launch {
            // Biometrics takes priority: when check() is true, nothing else is evaluated and the
            // flag is left unchanged.
            if (biometricsChecker.check()) {
                stateLiveData.postValue(LoginFeature.BIOMETRICS)
                return@launch
            }

            if (notificationPermissionRequested) {
                // if we have already reported the need to show notification permission to the user, just update our state
                // to "no input required from the user" the next time we go through here and proceed.
                stateLiveData.postValue(LoginFeature.NONE)
                return@launch
            }

            val shouldRequestNotificationPermission = flow {
                // Both conditions must hold: for example, enabled() false with isActive true gives
                // false, which leads to NONE.
                emit(!featureFlags.storage.enabled() && !featureFlags.controller.isActive)
            }.catch {
                Logger.debug("Failed to determine if notification permission should be requested")
                emit(false)
            }.first()

            if (shouldRequestNotificationPermission) {
                notificationPermissionRequested = true
                stateLiveData.postValue(LoginFeature.NOTIFICATIONS)
            } else {
                stateLiveData.postValue(LoginFeature.NONE)
            }
        }
    }
}
