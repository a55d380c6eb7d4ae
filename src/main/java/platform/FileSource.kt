package platform

import android.graphics.Bitmap
import android.graphics.BitmapFactory

/** Decodes an image file into a bitmap; a file that is not an image fails with an exception. */
class FileSource {
    fun decodePath(path: String): Bitmap =
        BitmapFactory.decodeFile(path) ?: throw IllegalArgumentException("Not an image: $path")
}
