/*
 * Koin definition that builds LoginViewModelBase from the scope's ContactStore and
 * DispatcherProvider; it ignores passed parameters and throws if either type is not registered.
 */
package di7

import dispatchers.DispatcherProvider
import app.contact.ContactStore
import app.login.LoginViewModelBase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ItemViewModelDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, LoginViewModelBase>
    {
    override operator fun invoke(scope: Scope, it: ParametersHolder): LoginViewModelBase = LoginViewModelBase(scope.get<ContactStore>(), scope.get<DispatcherProvider>())
}
