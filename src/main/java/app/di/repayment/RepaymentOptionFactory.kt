package app.di.repayment

import jaja.co.uk.presentation.screens.repayment.options.Option
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import repaymentoptions.RepaymentOptionDetailsViewModel

object RepaymentOptionFactory : (Scope, ParametersHolder) -> RepaymentOptionDetailsViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): RepaymentOptionDetailsViewModel {
        // The only parameter must be an Option. Every other dependency is resolved by type from
        // the scope, so each must be registered in a loaded module.
        val (option: Option) = params
        return RepaymentOptionDetailsViewModel(
            option = option,
            settingsFetcher = scope.get(),
            optionsRouter = scope.get(),
            paymentValidator = scope.get(),
            tracker = scope.get(),
            analyticsTracker = scope.get(),
        )
    }
}
