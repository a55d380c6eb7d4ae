/*
 * Rewrites an android.resource URI that names a resource by type and entry name into one that
 * carries the numeric id, looking the name up in the named package's resources. Other schemes or
 * shapes return null, and an unknown name fails the check.
 */
package app.uri.mappers

import android.content.ContentResolver
import android.net.Uri
import androidx.core.net.toUri
import app.uri.options.RequestOptions

/**
 * Convert `android.resource://` [Uri]s that point to a resource by type and name into the
 * `android.resource://$packageName/$resId` format.
 */
class AndroidResourceUriMapper : Mapper {
    override fun map(data: Any, options: RequestOptions): Any? {
        val uri = data as Uri
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null

        val authority = uri.authority
        if (authority.isNullOrBlank() || uri.pathSegments.size != 2) return null
        val packageName = uri.authority.orEmpty()
        val packageContext = options.context.packageManager.getResourcesForApplication(packageName)
        val resId = packageContext.getIdentifier(
            uri.pathSegments[1],
            uri.pathSegments[0],
            packageName,
        )
        check(resId != 0) { "Invalid ${ContentResolver.SCHEME_ANDROID_RESOURCE} URI: $uri" }
        return "${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId".toUri()
    }
}
