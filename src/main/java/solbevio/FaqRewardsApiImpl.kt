/*
 * Fetches the rewards FAQ questions for the project through the dispatcher. It returns the
 * response items as they are, with no section lookup or merging.
 */
package solbevio

import converters.RequestConverter
import dispatch.AsyncRunner
import app.rewards.RewardsFaqQuestion
import app.network.service.SolbevioApi

class FaqRewardsApiImpl constructor(
    private val projectId: String,
    private val client: SolbevioApi,
    private val dispatcher: AsyncRunner
) : RequestConverter<List<RewardsFaqQuestion>> {

    override suspend fun fetch(): List<RewardsFaqQuestion> {
        return dispatcher.execute { client.getRewardsQuestions(projectId, "question").items }
    }

}
