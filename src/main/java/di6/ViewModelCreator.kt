/*
 * Builds the CVV view model for the Koin factory from two positional string parameters and two
 * dependencies resolved from the requesting scope.
 */
package di6

import dispatchers.DispatcherProvider
import app.phone.cvv.EditPhoneNumberCvvValidationViewModel as EditPhoneNumberCvvViewModel
import app.cvv.api.ViewModelDependency
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ViewModelCreator : (Scope, ParametersHolder) -> EditPhoneNumberCvvViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EditPhoneNumberCvvViewModel {
        // Parameters are read by position, token at index 0 and phone number at index 1, so
        // callers must pass them in that order.
        return EditPhoneNumberCvvViewModel(
            token = parameters.elementAt(0, String::class),
            phoneNumber = parameters.elementAt(1, String::class),
            repository = scope.get<ViewModelDependency>(),
            analyticsTracker = scope.get<DispatcherProvider>()
        )
    }
}
