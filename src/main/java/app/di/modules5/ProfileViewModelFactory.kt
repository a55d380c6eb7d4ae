/*
 * Koin factory that builds a DataViewModel from an ItemRepository and a DispatcherProvider
 * resolved from the scope, passed by position in constructor order; parameters are unused.
 */
package app.di.modules5

import dispatchers.DispatcherProvider
import app.customer.ItemRepository
import app.presenter.DataViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ProfileViewModelFactory : Function2<Scope, ParametersHolder, DataViewModel> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DataViewModel {
        return DataViewModel(
            scope.get<ItemRepository>(),
            scope.get<DispatcherProvider>()
        )
    }
}
