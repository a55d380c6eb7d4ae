/*
 * Represents a disposition value with its parameters, passing both to DispositionBase, and offers
 * shared parameterless instances such as attachment and inline.
 */
package http.core

class ContentDisposition(
    private val disposition: String,
    private val parameters: List<DispositionParameter>,
) : DispositionBase(disposition, parameters) {
    companion object {
        const val DEFAULT_INDEX = 0
        val FILE = ContentDisposition("file", emptyList())
        val MIXED = ContentDisposition("mixed", emptyList())
        val ATTACHMENT = ContentDisposition("attachment", emptyList())
        val INLINE = ContentDisposition("inline", emptyList())
    }

    /**
     * Equality and hash use both the disposition string and the parameter list, so parameter order
     * matters.
     */
    override fun equals(other: Any?): Boolean =
        other is ContentDisposition && disposition == other.disposition && parameters == other.parameters

    override fun hashCode(): Int = disposition.hashCode() * 31 + parameters.hashCode()
}
