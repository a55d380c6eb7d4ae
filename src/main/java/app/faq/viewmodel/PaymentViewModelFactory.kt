package app.faq.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import analytics.AnalyticsTracker
import app.faq.interactor.FaqRecentSearchesInteractor
import app.faq.interactor.FaqSearchApi
import faqsearch.FaqSearchViewModel
import kotlin.jvm.functions.Function2

/**
 * Despite its name, this builds FaqSearchViewModel and never reads parametersHolder, so every
 * dependency comes from the scope and callers pass no parameters.
 */
object PaymentViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {

        return FaqSearchViewModel(
            scope.a(
                null,
                FaqRecentSearchesInteractor::class,
                null
            ) as FaqRecentSearchesInteractor,
            scope.a(
                null,
                FaqSearchApi::class,
                null
            ) as FaqSearchApi,
            scope.a(
                null,
                AnalyticsTracker::class,
                null
            ) as AnalyticsTracker
        )
    }
}
