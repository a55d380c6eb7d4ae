package imaging

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

/** JPEG bytes of a bitmap and their Base64 text. */
class ImageProcessor {
    fun bitmapAsBytes(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()

    fun toBase64(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
