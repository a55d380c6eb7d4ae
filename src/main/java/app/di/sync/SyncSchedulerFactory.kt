/*
 * Provides FetchFaqQuestionsInteractor as a new FetchFaqQuestionsInteractorImpl on each call,
 * wrapping the FaqRepository resolved from the scope. The lookup parameters are ignored, and Koin
 * throws if no FaqRepository resolves.
 */
package app.di.sync

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.search.FetchFaqQuestionsInteractorImpl
import app.faq.usecase.FetchFaqQuestionsInteractor
import domain.FaqRepository

internal object SyncSchedulerFactory :
    Function2<Scope, ParametersHolder, FetchFaqQuestionsInteractor> {

    override fun invoke(scope: Scope, p2: ParametersHolder): FetchFaqQuestionsInteractor {
        return FetchFaqQuestionsInteractorImpl(
            scope.get<FaqRepository>(FaqRepository::class, null, null),
        )
    }
}
