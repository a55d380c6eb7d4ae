/*
 * Gson model for a two-level section tree, in which root sections hold subsections. FaqMergerImpl
 * matches each subsection's question ids against FaqQuestions.Question.id.
 */
package solbevio

import com.google.gson.annotations.SerializedName

data class FaqSections(
    @SerializedName("items")
    val items: List<RootSection>
) {
    data class RootSection(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("index")
        val index: Int,
        @SerializedName("subSections")
        val subSections: List<SubSection>
    )

    /**
     * The questions field holds only question ids as strings, not full question objects.
     */
    data class SubSection(
        @SerializedName("id")
        val id: String,
        @SerializedName("name")
        val name: String,
        @SerializedName("index")
        val index: Int,
        @SerializedName("questions")
        val questions: List<String>
    )
}
