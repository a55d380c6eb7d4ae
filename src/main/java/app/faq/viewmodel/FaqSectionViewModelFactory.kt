package app.faq.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import analytics.AnalyticsTracker
import app.faq.interactor.FaqSectionsInteractor
import app.faq.sections.FaqSectionsViewModel
import jaja.co.uk.domain.entity.faq.FaqSection
import kotlin.jvm.functions.Function2

/**
 * The FaqSection must be the first parameter a caller passes; any other type there makes the cast
 * throw before the view model exists.
 */
object FaqSectionViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        return FaqSectionsViewModel(
            parametersHolder.a(0, FaqSection::class) as FaqSection,
            scope.a(
                null,
                FaqSectionsInteractor::class,
                null
            ) as FaqSectionsInteractor,
            scope.a(
                null,
                AnalyticsTracker::class,
                null
            ) as AnalyticsTracker
        )
    }
}
