/*
 * Decides whether a Uri names an image by the extension of its file name. Content Uris get the
 * display name from the first row of a content resolver query, and file Uris use the last path
 * segment.
 */
package app.validation

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import validator.CardItem
import validator.Validator

class ImageFileValidator(private val context: Context) : Validator<Uri> {
    override fun validate(uri: Uri): CardItem {
        val fileName = when (uri.scheme) {
            "content" -> {
                val cursor = context.contentResolver.query(uri, null, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        it.getString(it.getColumnIndex(OpenableColumns.DISPLAY_NAME))
                    } else {
                        null
                    }
                }
            }
            "file" -> uri.lastPathSegment
            else -> null
        } ?: return CardItem.INVALID
        // The comparison ignores case, so "photo.JPG" passes. A name without a dot is compared
        // whole.
        return if (fileName.substringAfterLast(".").lowercase() in setOf("jpeg", "jpg", "webp", "gif", "png", "heic", "heif")) {
            CardItem.VALID
        } else {
            CardItem.INVALID
        }
    }

    companion object {
        /**
         * "jpg" has no entry here because it shares the image/jpeg type with "jpeg".
         */
        val imageMimeTypes = arrayOf(
            "image/jpeg",
            "image/webp",
            "image/gif",
            "image/png",
            "image/heic",
            "image/heif"
        )
    }
}
