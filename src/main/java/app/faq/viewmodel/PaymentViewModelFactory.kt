package app.faq.viewmodel

import analytics.AnalyticsTracker
import app.faq.interactor.FaqRecentSearchesInteractor
import app.faq.interactor.FaqSearchApi
import faqsearch.FaqSearchViewModel
import kotlin.jvm.functions.Function2
import nb0.ParametersHolder
import qb0.Scope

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
