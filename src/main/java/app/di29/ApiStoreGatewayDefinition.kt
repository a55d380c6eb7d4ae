/*
 * Koin definition that builds a LogInPhoneVerificationApiImpl on each call, passing in two
 * dependencies resolved from the given Koin scope.
 */
package app.di29

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.api.impl.LogInPhoneVerificationApiImpl

object ApiStoreGatewayDefinition : (Scope, ParametersHolder) -> LogInPhoneVerificationApiImpl {
    override fun invoke(scope: Scope, params: ParametersHolder): LogInPhoneVerificationApiImpl {
        return LogInPhoneVerificationApiImpl(
            scope.get(),
            scope.get()
        )
    }
}
