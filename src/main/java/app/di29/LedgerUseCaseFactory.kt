/*
 * Builds a PasswordImpl for Koin from OnboardingAuthApi and AsyncRunner resolved from the scope,
 * passed positionally in that order with no other setup calls.
 */
package app.di29

import app.api.impl.PasswordImpl
import app.network.service.OnboardingAuthApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import dispatch.AsyncRunner

object LedgerUseCaseFactory : Function2<Scope, ParametersHolder, PasswordImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): PasswordImpl = PasswordImpl(
        scope.get<OnboardingAuthApi>(),
        scope.get<AsyncRunner>())
}
