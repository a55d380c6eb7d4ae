/*
 * A Brush that paints one packed Long color. It scales the color's alpha by the draw alpha and
 * clears any shader left on the paint.
 */
package app.graphics

import values.UnsignedLongs

class SolidColorBrush(val color: Long) : Brush() {

    override fun applyTo(
        alpha: Float,
        size: Long,
        paint: Paint
    ) {
        // The paint's alpha is set to 1 because the draw alpha is already folded into the color.
        // For example, color alpha 0.8 drawn at 0.5 becomes 0.4.
        paint.setAlpha(1.0f)
        paint.setColor(
            if (alpha == 1.0f) {
                color
            } else {
                Color.copyWithAlpha(color, Color.alphaOf(color) * alpha)
            }
        )
        if (paint.getShader() != null) {
            paint.setShader(null)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SolidColorBrush) return false

        val otherColor = other.color
        // Equality depends only on Color.areEqual for the two colors, and hashCode hashes that
        // same Long.
        if (!Color.areEqual(color, otherColor)) return false

        return true
    }

    override fun hashCode(): Int {
        return UnsignedLongs.hash(color)
    }

    override fun toString(): String {
        return "SolidColor(value=${Color.asString(color)})"
    }
}
