/*
 * Builds a SearchViewModel for Koin; each of the five positional get() calls infers its type from
 * the matching constructor parameter.
 */
package di.viewmodels

import app.search2.SearchViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelFactoryHome : (Scope, ParametersHolder) -> SearchViewModel {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): SearchViewModel {
        return SearchViewModel(
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
