package app.faq.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import analytics.AnalyticsTracker
import app.faq.FaqSectionViewModel
import app.faq.interactor.FetchFaqQuestionsInteractor
import jaja.co.uk.domain.entity.faq.FaqSection
import kotlin.jvm.functions.Function2

/**
 * Builds FaqSectionViewModel, not FaqSectionsViewModel, with FetchFaqQuestionsInteractor; it
 * likewise needs a FaqSection as parameter 0, or the cast throws.
 */
object FaqSectionDetailViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {

        return FaqSectionViewModel(
            parametersHolder.a(0, FaqSection::class) as FaqSection,
            scope.a(
                null,
                FetchFaqQuestionsInteractor::class,
                null
            ) as FetchFaqQuestionsInteractor,
            scope.a(
                null,
                AnalyticsTracker::class,
                null
            ) as AnalyticsTracker
        )
    }
}
