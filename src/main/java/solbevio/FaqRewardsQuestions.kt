package solbevio

import com.google.gson.annotations.SerializedName as JsonField
import app.rewards.RewardsFaqQuestion

/**
 * Items deserialize straight into RewardsFaqQuestion, with no separate wire model.
 */
data class FaqRewardsQuestions(
    @JsonField("items")
    val items: List<RewardsFaqQuestion>
)
