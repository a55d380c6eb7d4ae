/*
 * Holds a serializable tree of FAQ sections, where each section can nest further sections that are
 * ordered by index and then by name.
 */
package jaja.co.uk.domain.entity.faq

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class FaqSection(
        val id: String,
        val displayName: String,
        val sectionIndex: Int,
        val subSections: MutableList<FaqSection> = mutableListOf()
) : Serializable {

    /**
     * Initialised in the class body, so it is stored once at construction and left out of equals,
     * hashCode, copy and toString.
     */
    val top10 = id == SECTION_ID_TOP_10

    fun sortedSubSections(): List<FaqSection> {
        // Returns a new sorted list and leaves subSections unchanged; for example, two sections at
        // index 1 named B and A come out as A, then B.
        return subSections.sortedWith(
                compareBy(FaqSection::sectionIndex, FaqSection::displayName)
        )
    }

    companion object {
        const val SECTION_ID_TOP_10 = "top10"
    }
}
