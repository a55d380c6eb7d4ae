package jaja.co.uk.presentation.screens.transaction.transactionDetails.exportReceipt

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

/**
 * The image at this path, turned upright as its EXIF orientation says (photos from the camera are
 * stored sideways); null when the file is no image.
 */
fun String.rotatedBitmap(): Bitmap? {
    val bitmap = BitmapFactory.decodeFile(this) ?: return null
    val degrees = when (runCatching { ExifInterface(this).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL) }
        .getOrDefault(ExifInterface.ORIENTATION_NORMAL)) {
        ExifInterface.ORIENTATION_ROTATE_90 -> 90f
        ExifInterface.ORIENTATION_ROTATE_180 -> 180f
        ExifInterface.ORIENTATION_ROTATE_270 -> 270f
        else -> return bitmap
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, Matrix().apply { postRotate(degrees) }, true)
}
