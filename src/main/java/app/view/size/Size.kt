/*
 * Pairs a width and a height Dimension; ORIGINAL sets both to Dimension.Original.
 */
package app.view.size

data class Size(val width: Dimension, val height: Dimension) {
    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }

    companion object {
        val ORIGINAL = Size(Dimension.Original, Dimension.Original)
    }
}
