/*
 * Builds the view model aliased here as RepaymentOptionDetailsViewModel, seeded with one
 * caller-passed Option and five dependencies resolved from the Koin scope.
 */
package app.di.repayment

import jaja.co.uk.presentation.screens.repayment.options.Option
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.repayment.options.RepaymentOptionsViewModel as RepaymentOptionDetailsViewModel

object RepaymentOptionFactory : (Scope, ParametersHolder) -> RepaymentOptionDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RepaymentOptionDetailsViewModel {
        // Only the first parameter is read, and it must be an Option.
        val (option: Option) = params
        return RepaymentOptionDetailsViewModel(
            defaultOption = option,
            repository = scope.get(),
            dateFormatter = scope.get(),
            amountCalculator = scope.get(),
            analytics = scope.get(),
            tracker = scope.get(),
        )
    }
}
