/*
 * Builds this RepaymentOptionsViewModel from two scope-resolved dependencies, and ignores caller
 * parameters.
 */
package app.di.repayment

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RepaymentOptionsFactory : (Scope, ParametersHolder) -> jaja.co.uk.presentation.screens.repayment.options.RepaymentOptionsViewModel {
    /**
     * The arguments are positional, so each get() resolves the type of the constructor slot it
     * fills.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): jaja.co.uk.presentation.screens.repayment.options.RepaymentOptionsViewModel = jaja.co.uk.presentation.screens.repayment.options.RepaymentOptionsViewModel(
        scope.get(),
        scope.get(),
    )
}
