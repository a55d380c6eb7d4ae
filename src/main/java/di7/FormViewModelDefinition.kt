/*
 * Koin definition, visible only inside its compilation module, that builds AppStatusViewModel from
 * four scope lookups: the app status use case, the expiry provider, device time and the analytics
 * tracker. It ignores passed parameters, and each invocation constructs a new view model.
 */
package di7

import device.DeviceTimeRepository
import app.session.ExpiryProvider
import app.splash.callbacks.AppStatusViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import analytics.AnalyticsTracker
import app.versioning.GetAppStatusUseCase

internal object FormViewModelDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, AppStatusViewModel>
    {
    override operator fun invoke(scope: Scope, it: ParametersHolder): AppStatusViewModel
                                                         = AppStatusViewModel(scope.get<GetAppStatusUseCase>(),
                            scope.get<ExpiryProvider>(),
                            scope.get<DeviceTimeRepository>(),
                            scope.get<AnalyticsTracker>())
}
