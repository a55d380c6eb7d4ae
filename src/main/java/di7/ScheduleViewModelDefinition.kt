/*
 * Koin definition that builds ConfirmEmailNotificationViewModel from the scope's CustomerEditor
 * and DispatcherProvider; it ignores passed parameters and throws if either type is not
 * registered.
 */
package di7

import dispatchers.DispatcherProvider
import app.customer.CustomerEditor
import app.email.confirmation.ConfirmEmailNotificationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ScheduleViewModelDefinition : Function2<@ParameterName(name = "scope") Scope, @ParameterName(name = "it") ParametersHolder, ConfirmEmailNotificationViewModel>
    {
    override operator fun invoke(scope: Scope, it: ParametersHolder): ConfirmEmailNotificationViewModel = ConfirmEmailNotificationViewModel(scope.get<CustomerEditor>(), scope.get<DispatcherProvider>())
}
