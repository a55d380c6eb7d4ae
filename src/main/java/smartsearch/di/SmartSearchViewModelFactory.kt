package smartsearch.di

import smartsearch.SmartSearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SmartSearchViewModelFactory :
    (Scope, ParametersHolder) -> SmartSearchViewModel {
    /**
     * Every dependency is resolved from the scope by type; the first parameter, when given, is the
     * transaction the search opens with.
     */
    override fun invoke(viewModel: Scope, parameters: ParametersHolder): SmartSearchViewModel =
        SmartSearchViewModel(
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            viewModel.get(),
            parameters.getOrNull(),
            viewModel.get()
        )
}
