package app.faq.usecase

import app.rewards.RewardsFaqQuestion

/** The questions of the rewards FAQ, in their display order. */
interface FaqRewardsQuestionsInteractor {
    suspend fun fetch(): List<RewardsFaqQuestion>
}
