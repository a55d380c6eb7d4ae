/*
 * Builds a FaqRewardsViewModel from a rewards-questions interactor, a dispatcher provider and a
 * ChatRepository, all resolved from the scope. ChatRepository is resolved by no other factory in
 * this package.
 */
package app.faq.viewmodel

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import dispatchers.DispatcherProvider
import chat.ChatRepository
import app.faq.usecase.FaqRewardsQuestionsInteractor
import app.faq2.FaqRewardsViewModel

object TransferViewModelFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): Any {

        return FaqRewardsViewModel(
            scope.get<Any>(FaqRewardsQuestionsInteractor::class) as FaqRewardsQuestionsInteractor,
            scope.get<Any>(DispatcherProvider::class) as DispatcherProvider,
            scope.get<Any>(ChatRepository::class) as ChatRepository,
        )
    }
}
