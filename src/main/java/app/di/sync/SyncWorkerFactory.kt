package app.di.sync

import app.search.FaqSectionsInteractorImpl
import clock.ClockImpl
import converters.ModelConverter
import faq.FaqSectionsInteractor
import kotlin.jvm.functions.Function2
import nb0.ParametersHolder
import qb0.Scope
import repository.FaqRepository

internal object SyncWorkerFactory :
    Function2<Scope, ParametersHolder, FaqSectionsInteractor> {

    override fun invoke(scope: Scope, p2: ParametersHolder): FaqSectionsInteractor {
        // ClockImpl is looked up by its concrete class rather than an interface; the arguments
        // follow the constructor's order.
        return FaqSectionsInteractorImpl(
            scope.a(null, ModelConverter::class, null),
            scope.a(null, FaqRepository::class, null),
            scope.a(null, ClockImpl::class, null)
        )
    }
}
