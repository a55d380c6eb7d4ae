/*
 * Provides FaqRewardsQuestionsInteractor as a new FaqRewardsQuestionsInteractorImpl on each call.
 * It wraps a RequestConverter resolved from the scope. The lookup key is the raw RequestConverter
 * class, so the List<RewardsFaqQuestion> type argument does not select which definition is
 * returned.
 */
package app.di.sync

import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import app.search.FaqRewardsQuestionsInteractorImpl
import converters.RequestConverter
import app.rewards.RewardsFaqQuestion
import app.faq.usecase.FaqRewardsQuestionsInteractor

internal object SyncStoreFactory :
    Function2<Scope, ParametersHolder, FaqRewardsQuestionsInteractor> {

    override fun invoke(scope: Scope, p2: ParametersHolder): FaqRewardsQuestionsInteractor {
        return FaqRewardsQuestionsInteractorImpl(
            scope.get<RequestConverter<List<RewardsFaqQuestion>>>(RequestConverter::class, null, null),
        )
    }
}
