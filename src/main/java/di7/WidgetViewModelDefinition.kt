/*
 * Builds SplashViewModelBase from the auth state provider, the RepaymentRepository and the
 * dispatcher provider. The repository comes from AppModule's factory, so each view model gets a
 * new RepaymentUseCase.
 */
package di7

import dispatchers.DispatcherProvider
import app.auth2.AuthStateProvider
import app.splash.callbacks.SplashViewModelBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.RepaymentRepository

object WidgetViewModelDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, SplashViewModelBase>
    {
    override operator fun invoke(scope: Scope, it: ParametersHolder): SplashViewModelBase = SplashViewModelBase(scope.get<AuthStateProvider>(), scope.get<RepaymentRepository>(), scope.get<DispatcherProvider>())
}
