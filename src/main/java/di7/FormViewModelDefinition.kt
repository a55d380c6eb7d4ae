package di7

import device.DeviceTimeRepository
import app.session.ExpiryProvider
import app.splash.callbacks.AppStatusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracking.AnalyticsTracker
import app.versioning.GetAppStatusUseCase

object FormViewModelDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, AppStatusViewModel>
    {
    /**
     * The tracker here is tracking.AnalyticsTracker, not analytics.AnalyticsTracker. A binding for
     * that type must exist in a loaded module.
     */
    override operator fun invoke(scope: Scope, it: ParametersHolder): AppStatusViewModel
                                                         = AppStatusViewModel(scope.get<GetAppStatusUseCase>(),
                            scope.get<ExpiryProvider>(),
                            scope.get<DeviceTimeRepository>(),
                            scope.get<AnalyticsTracker>())
}
