/*
 * Turns a resource id into an android.resource URI with the context's own package as authority and
 * the id as path. Ids that the context's resources cannot name return null.
 */
package app.uri.mappers

import android.content.ContentResolver
import android.content.res.Resources
import android.net.Uri
import androidx.core.net.toUri
import app.uri.options.RequestOptions

/** Convert [Int]s to `android.resource://` [Uri]s. */
internal class ResourceIdToUriMapper : Mapper {
    override fun map(data: Any, options: RequestOptions): Any? {
        val context = options.context
        // Any Number is accepted, and toInt truncates, so a Long id keeps only its low 32 bits.
        val resId = (data as Number).toInt()
        val name = try {
            context.resources.getResourceEntryName(resId)
        } catch (e: Resources.NotFoundException) {
            return null // Package & resource is invalid for our context.
        }
        if (name == null) return null
        val authority = context.packageName
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$resId".toUri()
    }
}
