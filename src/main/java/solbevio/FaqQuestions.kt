package solbevio

import com.google.gson.annotations.SerializedName as JsonField

data class FaqQuestions(
    @JsonField("items")
    val items: List<Question>
) {
    /**
     * Subsections match a question by id. The other fields are copied unchanged into FaqQuestion.
     */
    data class Question(
        @JsonField("id")
        val id: String,
        @JsonField("question")
        val question: String,
        @JsonField("answer")
        val answer: String,
        @JsonField("top10")
        val top10: Boolean,
        @JsonField("index")
        val index: Int,
        @JsonField("top10Index")
        val top10Index: Int
    )
}
