package uri.cache

import android.content.res.Configuration
import android.net.Uri

import request.RequestOptions

class UriCacheKeyFactory : CacheKeyFactory {

	override fun cacheKey(data: Any, options: RequestOptions): String {
		// The cast throws ClassCastException for non-Uri data. Other schemes use the plain string
		// as the key.
		val uri = data as Uri
		if (uri.scheme ==  "android.resource") {
			// Resources can differ between day and night mode, so the night mode bits are part of the key
			val nightMode = options.context.resources.configuration.uiMode and
				Configuration.UI_MODE_NIGHT_MASK
			return "$uri-$nightMode"
		} else {
			return data.toString()
		}
	}

}
