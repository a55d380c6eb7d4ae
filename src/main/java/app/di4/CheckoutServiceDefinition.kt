/*
 * Koin factory that builds a GooglePayOnboardingJourneyUseCase from five scope lookups: the
 * configuration service, clock, account state, BalanceFlagWrapper and IdvStateUseCase.
 */
package app.di4

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dorrerio.AccountState
import agreements.BalanceFlagWrapper
import app.googlepay.GooglePayOnboardingJourneyUseCase
import app.googlepay2.GooglePayConfigurationService
import time.Clock
import app.verify.IdvStateUseCase

object CheckoutServiceDefinition : (Scope, ParametersHolder) -> Any {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Any {
        val googlePayConfigurationService: Any = scope.get<Any>(GooglePayConfigurationService::class, null, null)
        val clock: Any = scope.get<Any>(Clock::class, null, null)
        val accountState: Any = scope.get<Any>(AccountState::class, null, null)
        val balanceFlagWrapper: Any = scope.get<Any>(BalanceFlagWrapper::class, null, null)
        val idvStateUseCase: Any = scope.get<Any>(IdvStateUseCase::class, null, null)
        // Arguments follow the constructor's positional order; a cast throws ClassCastException if
        // the scope returned a different type, and a missing binding fails earlier at its get
        // call.
        val actual = GooglePayOnboardingJourneyUseCase(
            googlePayConfigurationService as GooglePayConfigurationService,
            clock as Clock,
            accountState as AccountState,
            balanceFlagWrapper as BalanceFlagWrapper,
            idvStateUseCase as IdvStateUseCase
        )
        return actual
    }
}
