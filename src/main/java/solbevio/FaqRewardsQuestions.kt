/*
 * Gson wrapper that maps the items key to the rewards questions.
 */
package solbevio

import com.google.gson.annotations.SerializedName
import app.rewards.RewardsFaqQuestion

data class FaqRewardsQuestions(
    @SerializedName("items")
    val items: List<RewardsFaqQuestion>
)
