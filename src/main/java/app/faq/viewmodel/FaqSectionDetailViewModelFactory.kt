/*
 * Builds a FaqSectionViewModel from a FaqSection that the caller passes at parameter index 0, plus
 * a questions interactor and dispatcher provider taken from the scope.
 */
package app.faq.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dispatchers.DispatcherProvider
import app.faq.FaqSectionViewModel
import app.faq.usecase.FetchFaqQuestionsInteractor
import jaja.co.uk.domain.entity.faq.FaqSection

object FaqSectionDetailViewModelFactory : Function2<Scope, ParametersHolder, Any> {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {

        // Because the cast is non-null, a section must be passed. A null at index 0 fails here,
        // whereas FaqSectionViewModelFactory accepts it.
        return FaqSectionViewModel(
            parametersHolder.elementAt<Any>(0, FaqSection::class) as FaqSection,
            scope.get<Any>(FetchFaqQuestionsInteractor::class) as FetchFaqQuestionsInteractor,
            scope.get<Any>(DispatcherProvider::class) as DispatcherProvider
        )
    }
}
