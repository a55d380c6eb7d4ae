/*
 * Gson-mapped FAQ entry that carries a question and its answer together with the section and
 * subsection it belongs to and its ordering indexes. Through ScreenText it shows the question as
 * title and the answer as subtitle, and toSection and toSubSection turn the embedded section
 * fields into FaqSection values.
 */
package app.config3

import com.google.gson.annotations.SerializedName
import jaja.co.uk.domain.entity.faq.FaqSection

data class FaqQuestion(
    @SerializedName("sectionName") val sectionName: String,
    @SerializedName("sectionId") val sectionId: String,
    @SerializedName("sectionIndex") val sectionIndex: Int,
    @SerializedName("subSectionName") val subSectionName: String,
    @SerializedName("subSectionId") val subSectionId: String,
    @SerializedName("subSectionIndex") val subSectionIndex: Int,
    @SerializedName("question") val question: String,
    @SerializedName("answer") val answer: String,
    @SerializedName("top10") val top10: Boolean,
    @SerializedName("questionIndex") val questionIndex: Int,
    @SerializedName("top10QuestionIndex") val top10QuestionIndex: Int,
) : ScreenText {

    override fun title(): String = question

    override fun subtitle(): String = answer

    fun toSection(): FaqSection =
        FaqSection(
            id = this@FaqQuestion.sectionId,
            displayName = this@FaqQuestion.sectionName,
            sectionIndex = this@FaqQuestion.sectionIndex,
        )

    /**
     * Reuses FaqSection for the subsection, so the subsection's id, name and index fill the same
     * three fields a section uses.
     */
    fun toSubSection(): FaqSection =
        FaqSection(
            id = this@FaqQuestion.subSectionId,
            displayName = this@FaqQuestion.subSectionName,
            sectionIndex = this@FaqQuestion.subSectionIndex
        )
}
