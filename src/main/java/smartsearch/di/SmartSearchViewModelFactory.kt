package smartsearch.di

import app.repayment.RepaymentOptionsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartSearchViewModelFactory :
    (Scope, ParametersHolder) -> RepaymentOptionsViewModel {
    /**
     * Every dependency is resolved from the scope by type. parameters is not used.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder): RepaymentOptionsViewModel =
        RepaymentOptionsViewModel(
            repaymentService = viewModel.get(),
            repaymentPlanViewModel = viewModel.get(),
            tracker = viewModel.get(),
            accountState = viewModel.get(),
            intentRepository = viewModel.get()
        )
}
