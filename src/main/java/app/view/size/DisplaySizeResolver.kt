/*
 * Reports a square size whose sides equal the display's longer edge in pixels, so a 1080 by 2400
 * screen yields 2400 by 2400.
 */
package app.view.size

import android.content.Context
import kotlin.math.max

data class DisplaySizeResolver(
    private val context: Context
) : SizeResolver {

    override suspend fun size(): Size {
        val displayMetrics = context.resources.displayMetrics
        val maxSideLength = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val sideSize = Dimension.Pixels(maxSideLength)
        return Size(sideSize, sideSize)
    }
}
