/*
 * Builds a FaqSearchViewModel and is the only factory here that resolves FaqSearchApi. It adds the
 * recent-searches interactor and dispatcher provider from the scope and ignores call parameters.
 */
package app.faq.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dispatchers.DispatcherProvider
import app.faq.usecase.FaqRecentSearchesInteractor
import faqdata.FaqSearchApi
import faqsearch.FaqSearchViewModel

object PaymentViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {

        return FaqSearchViewModel(
            scope.get<Any>(FaqRecentSearchesInteractor::class) as FaqRecentSearchesInteractor,
            scope.get<Any>(FaqSearchApi::class) as FaqSearchApi,
            scope.get<Any>(DispatcherProvider::class) as DispatcherProvider
        )
    }
}
