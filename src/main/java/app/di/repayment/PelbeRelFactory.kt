/*
 * Builds a PelbeRelViewModel for Koin, resolving all five of its dependencies from the scope by
 * type; it takes no caller parameters.
 */
package app.di.repayment

import jaja.co.uk.presentation.screens.repayment.complete.PelbeRelViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PelbeRelFactory : (Scope, ParametersHolder) -> PelbeRelViewModel {
    /**
     * params is unused, so callers need pass nothing.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): PelbeRelViewModel = PelbeRelViewModel(
        featureToggles = scope.get(),
        paymentStatusRepository = scope.get(),
        eventBus = scope.get(),
        creditCardAgreementRepository = scope.get(),
        dispatcherProvider = scope.get(),
    )
}
