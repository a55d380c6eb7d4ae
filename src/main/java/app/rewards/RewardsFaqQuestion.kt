/*
 * Gson-mapped rewards FAQ entry that shows its question as the ScreenText title and its answer as
 * the subtitle.
 */
package app.rewards

import app.config3.ScreenText
import com.google.gson.annotations.SerializedName

data class RewardsFaqQuestion(
    @SerializedName("question")
    val question: String,
    @SerializedName("answer")
    val answer: String,
    @SerializedName("order")
    val order: Int
) : ScreenText {
    override fun title(): String = question
    override fun subtitle(): String = answer
}
