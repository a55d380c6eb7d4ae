package app.faq.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import analytics.AnalyticsTracker
import app.chat.ChatRepository
import app.faq.interactor.FaqRewardsQuestionsInteractor
import app.faq2.FaqRewardsViewModel
import kotlin.jvm.functions.Function2

/**
 * Argument order must match FaqRewardsViewModel's constructor: rewards interactor, analytics
 * tracker, then chat repository. Nothing is read from parametersHolder.
 */
object TransferViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {

        return FaqRewardsViewModel(
            scope.a(
                null,
                FaqRewardsQuestionsInteractor::class,
                null
            ) as FaqRewardsQuestionsInteractor,
            scope.a(
                null,
                AnalyticsTracker::class,
                null
            ) as AnalyticsTracker,
            scope.a(
                null,
                ChatRepository::class,
                null
            ) as ChatRepository,
        )
    }
}
