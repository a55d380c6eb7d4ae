/*
 * Builds an ItemViewModel for its Koin definition, pulling the recent-searches interactor and
 * dispatcher provider from the resolving scope and ignoring any passed parameters.
 */
package app.faq.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dispatchers.DispatcherProvider
import app.banner.viewmodel.ItemViewModel
import app.faq.usecase.FaqRecentSearchesInteractor

object AccountViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {

        return ItemViewModel(
            scope.get<Any>(FaqRecentSearchesInteractor::class) as FaqRecentSearchesInteractor,
            scope.get<Any>(DispatcherProvider::class) as DispatcherProvider
        )
    }
}
