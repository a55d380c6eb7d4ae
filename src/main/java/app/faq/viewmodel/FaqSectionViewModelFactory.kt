/*
 * Builds a FaqSectionsViewModel from an optional FaqSection at parameter index 0, along with a
 * sections interactor and dispatcher provider resolved from the scope.
 */
package app.faq.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dispatchers.DispatcherProvider
import app.faq.usecase.FaqSectionsInteractor
import app.faq.sections.FaqSectionsViewModel
import jaja.co.uk.domain.entity.faq.FaqSection

object FaqSectionViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {
        // The cast to FaqSection? accepts an explicit null, but elementAt still requires that
        // index 0 exists.
        return FaqSectionsViewModel(
            parametersHolder.elementAt<Any?>(0, FaqSection::class) as FaqSection?,
            scope.get<Any>(FaqSectionsInteractor::class) as FaqSectionsInteractor,
            scope.get<Any>(DispatcherProvider::class) as DispatcherProvider
        )
    }
}
