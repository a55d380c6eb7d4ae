/*
 * Koin definition that constructs a RegistrationApiImpl, resolving both of its constructor
 * arguments from the scope by the parameter types.
 */
package app.di29

import app.api.impl.RegistrationApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object NotificationFlowFactory : Function2<Scope, ParametersHolder, RegistrationApiImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): RegistrationApiImpl =
        RegistrationApiImpl(
            scope.get(),
            scope.get(),
        )
}
