/*
 * Places content of a given size inside the available space by bias: -1 puts it at the start edge,
 * 0 centres it and 1 puts it at the end edge. The two-dimensional align reads width and height
 * packed into one Long, while Horizontal and Vertical each handle a single axis with plain Ints.
 * Horizontal bias is mirrored for right-to-left layouts, and vertical bias never is.
 */
package app.ui

import com.google.gson.internal.g_2
import layout.LayoutDirection
import numeric.NumberConversions

class BiasAlignment(
    val horizontalBias: Float,
    val verticalBias: Float
) : Alignment {
    // size and space carry the width in the high 32 bits and the height in the low 32 bits
    override fun align(size: Long, space: Long, layoutDirection: LayoutDirection): Long {
        // Example: a space width of 100 and a size width of 40 give a centerX of 30, so biases of
        // -1, 0 and 1 give x values of 0, 30 and 60.
        val centerX = ((space shr 32).toInt() - (size shr 32).toInt()) / 2f
        val centerY = ((space and 0xffffffffL).toInt() - (size and 0xffffffffL).toInt()) / 2f
        // In any direction other than Ltr the bias is negated, so a bias of 1 with the numbers
        // above gives an x of 0 instead of 60.
        val resolvedHorizontalBias = if (layoutDirection == LayoutDirection.Ltr) horizontalBias else -1 * horizontalBias
        val x = centerX * (1 + resolvedHorizontalBias)
        val y = centerY * (1 + verticalBias)
        return g_2.a(NumberConversions.toInt(x), NumberConversions.toInt(y))
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BiasAlignment) return false

        // Using compareTo rather than == makes NaN equal to itself and keeps 0f and -0f apart,
        // which matches Float.hashCode.
        if (horizontalBias.compareTo(other.horizontalBias) != 0) return false
        if (verticalBias.compareTo(other.verticalBias) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        var result = horizontalBias.hashCode()
        result = 31 * result + verticalBias.hashCode()
        return result
    }

    override fun toString(): String {
        return "BiasAlignment(horizontalBias=$horizontalBias, verticalBias=$verticalBias)"
    }

    class Horizontal(val bias: Float) : Alignment.HorizontalAlignment {
        override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int {
            val centerX = (space - size) / 2f
            val resolvedBias = if (layoutDirection == LayoutDirection.Ltr) bias else -1 * bias
            return NumberConversions.toInt(centerX * (1 + resolvedBias))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Horizontal) return false

            if (bias.compareTo(other.bias) != 0) return false

            return true
        }

        override fun hashCode(): Int = bias.hashCode()

        override fun toString(): String = "Horizontal(bias=$bias)"
    }

    class Vertical(val bias: Float) : Alignment.VerticalAlignment {
        override fun align(size: Int, space: Int): Int {
            val centerY = (space - size) / 2f
            return NumberConversions.toInt(centerY * (1 + bias))
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Vertical) return false

            if (bias.compareTo(other.bias) != 0) return false

            return true
        }

        override fun hashCode(): Int = bias.hashCode()

        override fun toString(): String = "Vertical(bias=$bias)"
    }
}
