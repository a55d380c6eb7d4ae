package display

import android.content.Context

/** The largest side, in pixels, that an image sent from this device needs: the screen's longer side. */
class ScreenSizeProvider(private val context: Context) {
    val maxImageSize: Int
        get() = context.resources.displayMetrics.let { maxOf(it.widthPixels, it.heightPixels) }
}
