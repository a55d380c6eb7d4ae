package app.config3

import com.google.gson.annotations.SerializedName as b_2
import jaja.co.uk.domain.entity.faq.FaqSection

data class FaqQuestion(
    @b_2("sectionName") val sectionName: String,
    @b_2("sectionId") val sectionId: String,
    @b_2("sectionIndex") val sectionIndex: Int,
    @b_2("subSectionName") val subSectionName: String,
    @b_2("subSectionId") val subSectionId: String,
    @b_2("subSectionIndex") val subSectionIndex: Int,
    @b_2("question") val question: String,
    @b_2("answer") val answer: String,
    @b_2("top10") val top10: Boolean,
    @b_2("questionIndex") val questionIndex: Int,
    @b_2("top10QuestionIndex") val top10QuestionIndex: Int,
) : ScreenText {

    /**
     * The question is the title and the answer the subtitle when shown as ScreenText.
     */
    override fun title(): String = question

    override fun subtitle(): String = answer

    /**
     * Questions in one section give the same id, name and index, so sections can be grouped by
     * them.
     */
    fun toSection(): FaqSection =
        FaqSection(
            id = this@FaqQuestion.sectionId,
            displayName = this@FaqQuestion.sectionName,
            sectionIndex = this@FaqQuestion.sectionIndex,
        )

    /**
     * subSectionIndex goes into sectionIndex, so subsections sort with the section selectors.
     */
    fun toSubSection(): FaqSection =
        FaqSection(
            id = this@FaqQuestion.subSectionId,
            displayName = this@FaqQuestion.subSectionName,
            sectionIndex = this@FaqQuestion.subSectionIndex
        )
}
