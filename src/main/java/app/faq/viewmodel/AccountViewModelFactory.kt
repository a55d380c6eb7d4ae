package app.faq.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import analytics.AnalyticsTracker
import app.banner.viewmodel.ItemViewModel
import app.faq.interactor.FaqRecentSearchesInteractor
import kotlin.jvm.functions.Function2

/**
 * Builds ItemViewModel from the scope alone; parametersHolder is ignored, so any parameters a
 * caller supplies are dropped.
 */
object AccountViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {

        return ItemViewModel(
            scope.a(
                null,
                FaqRecentSearchesInteractor::class,
                null
            ) as FaqRecentSearchesInteractor,
            scope.a(
                null,
                AnalyticsTracker::class,
                null
            ) as AnalyticsTracker
        )
    }
}
