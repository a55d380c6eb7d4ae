/*
 * Parses any String into a Uri with no checks; input of any other type fails the cast.
 */
package app.uri.mappers

import androidx.core.net.toUri
import app.uri.options.RequestOptions

class StringToUriMapper : Mapper {
    override fun map(data: Any, options: RequestOptions): Any {
        return (data as String).toUri()
    }
}
