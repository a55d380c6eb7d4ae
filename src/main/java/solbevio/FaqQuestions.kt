/*
 * Gson model for the question list response. Each Question carries the id that subsections refer
 * to, together with its text, answer, top-10 flag and both ordering indexes.
 */
package solbevio

import com.google.gson.annotations.SerializedName

data class FaqQuestions(
    @SerializedName("items")
    val items: List<Question>
) {
    data class Question(
        @SerializedName("id")
        val id: String,
        @SerializedName("question")
        val question: String,
        @SerializedName("answer")
        val answer: String,
        @SerializedName("top10")
        val top10: Boolean,
        @SerializedName("index")
        val index: Int,
        @SerializedName("top10Index")
        val top10Index: Int
    )
}
