/*
 * Provides FaqSectionsInteractor as a new FaqSectionsInteractorImpl on each call, resolving a
 * ModelConverter, a FaqRepository and a ClockImpl in constructor order. The ModelConverter is
 * matched by its raw class only. ClockImpl is looked up by the concrete class, so a definition
 * matches only if ClockImpl is among its bound types.
 */
package app.di.sync

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.search.FaqSectionsInteractorImpl
import app.auth.ClockImpl
import app.config3.FaqQuestion
import converters.ModelConverter
import app.faq.usecase.FaqSectionsInteractor
import domain.FaqRepository

internal object SyncWorkerFactory :
    Function2<Scope, ParametersHolder, FaqSectionsInteractor> {

    override fun invoke(scope: Scope, p2: ParametersHolder): FaqSectionsInteractor {
        return FaqSectionsInteractorImpl(
            scope.get<ModelConverter<List<FaqQuestion>>>(ModelConverter::class, null, null),
            scope.get<FaqRepository>(FaqRepository::class, null, null),
            scope.get<ClockImpl>(ClockImpl::class, null, null)
        )
    }
}
