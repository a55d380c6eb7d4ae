package app.di.sync

import app.search.FetchFaqQuestionsInteractorImpl
import faq.FetchFaqQuestionsInteractor
import kotlin.jvm.functions.Function2
import nb0.ParametersHolder
import qb0.Scope
import repository.FaqRepository

internal object SyncSchedulerFactory :
    Function2<Scope, ParametersHolder, FetchFaqQuestionsInteractor> {

    /**
     * Each invoke returns a new FetchFaqQuestionsInteractorImpl over a FaqRepository; p2 is not
     * read.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): FetchFaqQuestionsInteractor {
        return FetchFaqQuestionsInteractorImpl(
            scope.a(null, FaqRepository::class, null),
        )
    }
}
