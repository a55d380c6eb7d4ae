package solbevio

import com.google.gson.annotations.SerializedName as JsonField

data class FaqSections(
    @JsonField("items")
    val items: List<RootSection>
) {
    data class RootSection(
        @JsonField("id")
        val id: String,
        @JsonField("name")
        val name: String,
        @JsonField("index")
        val index: Int,
        @JsonField("subSections")
        val subSections: List<SubSection>
    )

    /**
     * questions holds question ids, not text. If an id appears in several subsections, only the
     * first match is used.
     */
    data class SubSection(
        @JsonField("id")
        val id: String,
        @JsonField("name")
        val name: String,
        @JsonField("index")
        val index: Int,
        @JsonField("questions")
        val questions: List<String>
    )
}
