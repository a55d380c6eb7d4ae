/*
 * Holds the settings repository and feature toggles for the cashback tab. A visit is recorded by
 * launching MarkVisitedCoroutine on mainScope, which sets cashbackTabVisited through the
 * repository.
 */
package cashback

import dorrerio.FeatureToggles
import app.customer.CustomerSettingsRepository
import dispatchers.DispatcherProvider
import viewmodel.coroutines.CommonViewModel
import viewmodel.coroutines.ViewModelDefaults
import kotlinx.coroutines.launch

class CashbackAvailabilityViewModel(val settingsUpdater: CustomerSettingsRepository, val featureFlags: FeatureToggles, analyticsTracker: DispatcherProvider) : CommonViewModel(analyticsTracker, ViewModelDefaults.DefaultErrorHandler) {
    fun markVisited() {
        mainScope.launch(block = MarkVisitedCoroutine(this))
    }
}
