package app.di4

import dorrerio.AccountState
import agreements.BalanceFlagWrapper
import app.googlepay.GooglePayOnboardingJourneyUseCase
import app.googlepay2.GooglePayConfigurationService
import time.Clock
import app.verify.IdvStateUseCase

object CheckoutServiceDefinition : (qb0.d_2, nb0.a_2) -> Any {
    /**
     * All five lookups run before construction, so any mismatched type throws before the use case
     * exists.
     */
    override fun invoke(scope: qb0.d_2, parameters: nb0.a_2): Any {
        val googlePayConfigurationService: Any = scope.a<Any>(null, GooglePayConfigurationService::class, null)
        val clock: Any = scope.a<Any>(null, Clock::class, null)
        val accountState: Any = scope.a<Any>(null, AccountState::class, null)
        val balanceFlagWrapper: Any = scope.a<Any>(null, BalanceFlagWrapper::class, null)
        val idvStateUseCase: Any = scope.a<Any>(null, IdvStateUseCase::class, null)
        // Parameters are ignored; every dependency comes from the scope.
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
