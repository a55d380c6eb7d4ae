/*
 * Koin definition that builds DetailViewModel from the scope's CustomerSettingsRepository and
 * DispatcherProvider, ignoring passed parameters; the lookup throws if either type is not
 * registered.
 */
package di7

import dispatchers.DispatcherProvider
import app.customer.CustomerSettingsRepository
import enablebiometrics.DetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DetailViewModelDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, DetailViewModel>
    {
    override operator fun invoke(scope: Scope, it: ParametersHolder): DetailViewModel = DetailViewModel(scope.get<CustomerSettingsRepository>(), scope.get<DispatcherProvider>())
}
