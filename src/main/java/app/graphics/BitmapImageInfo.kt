/*
 * Exposes an Android Bitmap as an ImageBitmap, reading width and height from it.
 */
package app.graphics

import android.graphics.Bitmap

internal class BitmapImageInfo(
    val bitmap: Bitmap
) : ImageBitmap {
    override val height: Int get() = bitmap.height
    override val width: Int get() = bitmap.width
}
