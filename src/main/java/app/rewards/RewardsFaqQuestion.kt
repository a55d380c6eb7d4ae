package app.rewards

import app.config3.ScreenText
import com.google.gson.annotations.SerializedName as JsonField

data class RewardsFaqQuestion(
    @JsonField("question")
    val question: String,
    @JsonField("answer")
    val answer: String,
    @JsonField("order")
    val order: Int
) : ScreenText {
    /**
     * The question doubles as the title and the answer as the subtitle.
     */
    override fun title(): String = question
    override fun subtitle(): String = answer
}
