/*
 * Koin's creation lambda for MaintenanceViewModel: invoke resolves DeviceTimeChecker and
 * AnalyticsTracker from the calling scope and passes them to the constructor.
 */
package di5

import analytics.AnalyticsTracker
import device.DeviceTimeChecker
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import splash.maintenance.MaintenanceViewModel

internal class SuggestionViewModelFactory : Function2<Scope, ParametersHolder, MaintenanceViewModel>, Lambda<MaintenanceViewModel>(2) {
  override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): MaintenanceViewModel {
    // Parameters are ignored, and both dependencies must already be registered or resolution
    // fails.
    return MaintenanceViewModel(scope.get<DeviceTimeChecker>(), scope.get<AnalyticsTracker>())
  }

  companion object {
    /**
     * Shared stateless instance referenced by SuggestionModule.
     */
    val factory = SuggestionViewModelFactory()
  }
}
