/*
 * Two-value text motion setting whose only instances are the companion constants, because the
 * constructor is private. Equality and hashing compare the code and animated flag, not identity.
 */
package graphics.style

class TextMotion private constructor(private val code: Int, private val animated: Boolean) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false
        if (code != other.code) return false
        if (animated != other.animated) return false
        return true
    }

    override fun hashCode() = code * 31 + animated.hashCode()
    /**
     * Matches through equals, so any instance equal to a constant prints that constant's name.
     */
    override fun toString() =
        when (this) {
            Static -> "TextMotion.Static"
            Animated -> "TextMotion.Animated"
            else -> "Invalid"
        }

    companion object {
        val Static: TextMotion = TextMotion(2, false)
        val Animated: TextMotion = TextMotion(1, true)
    }
}
