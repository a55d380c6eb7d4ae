/*
 * Groups statements under a header that is either a named year or blank, holding an ordered,
 * mutable list of named subsections. Equality and hashing include that list, so adding subsections
 * changes the hash of a section already stored in a hash-based collection.
 */
package history

import java.io.Serializable

class DradaLioSection(
    val type: SectionType
) {

    val subSections = mutableListOf<DradaLioSubSection>()

    sealed class SectionType : Serializable {

        data class Year(val uniqueName: String) : SectionType()
        object Blank : SectionType()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DradaLioSection) return false
        if (type != other.type) return false
        if (subSections != other.subSections) return false
        return true
    }

    override fun hashCode() = type.hashCode() * 31 + subSections.hashCode()
    override fun toString() = "DradaLioSection(type=$type, subSections=$subSections)"
}
