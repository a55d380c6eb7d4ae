/*
 * Fetches rewards FAQ questions through the request converter and returns them sorted by order,
 * with title breaking ties between equal orders.
 */
package app.search

import app.faq.usecase.FaqRewardsQuestionsInteractor
import app.rewards.RewardsFaqQuestion
import converters.RequestConverter

class FaqRewardsQuestionsInteractorImpl(
    private val api: RequestConverter<List<RewardsFaqQuestion>>
) : FaqRewardsQuestionsInteractor {

    override suspend fun fetch(): List<RewardsFaqQuestion> {
        return api.fetch()
            .sortedWith(compareBy(RewardsFaqQuestion::order, RewardsFaqQuestion::title))
    }
}
