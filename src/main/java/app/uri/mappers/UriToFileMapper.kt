/*
 * Maps a Uri with no scheme or with the file scheme to a File, and returns null for other schemes
 * or when the path checks fail. File URIs use their decoded path, while schemeless ones use the
 * whole string.
 */
package app.uri.mappers

import android.content.ContentResolver
import android.net.Uri
import app.uri.options.RequestOptions
import java.io.File

class UriToFileMapper : Mapper {
    override fun map(data: Any, options: RequestOptions): Any? {
        val uri = data as Uri
        if (d6.e_2.e(uri) || uri.scheme != null && uri.scheme != ContentResolver.SCHEME_FILE) return null

        if (!t90.s_2.C0(uri.path.orEmpty(), '/')) return null
        val name = t60.a0_2.n0(uri.pathSegments)
        if (name == null) return null

        val path = when {
            uri.scheme == ContentResolver.SCHEME_FILE -> uri.path
            else -> uri.toString()
        }
        return path?.let(::File)
    }
}
