/*
 * Maps this module's bitmap types onto Android's own: it unwraps a platform Bitmap from an
 * ImageBitmap, and it turns an integer config into a Bitmap.Config, falling back to ARGB_8888.
 */
package app.graphics

import android.graphics.Bitmap
import android.os.Build

/**
 * Only a BitmapImageInfo holds a platform bitmap, so any other ImageBitmap throws here instead of
 * being converted.
 */
fun ImageBitmap.asAndroidBitmap(): Bitmap {
    if (this is BitmapImageInfo) {
        return this.bitmap
    } else {
        throw UnsupportedOperationException("Unable to obtain android.graphics.Bitmap")
    }
}

fun toAndroidConfig(config: Int): Bitmap.Config {
    if (ImageBitmapConfig.matches(config, 0)) {
        return Bitmap.Config.ARGB_8888
    }

    if (ImageBitmapConfig.matches(config, 1)) {
        return Bitmap.Config.ALPHA_8
    }

    if (ImageBitmapConfig.matches(config, 2)) {
        return Bitmap.Config.RGB_565
    }

    // RGBA_F16 and HARDWARE need API 26, so on older devices configs 3 and 4 fall through to the
    // ARGB_8888 default.
    if (Build.VERSION.SDK_INT >= 26 && ImageBitmapConfig.matches(
            config,
            3
        )
    ) {
        return Bitmap.Config.RGBA_F16
    }

    if (Build.VERSION.SDK_INT >= 26 && ImageBitmapConfig.matches(
            config,
            4
        )
    ) {
        return Bitmap.Config.HARDWARE
    }

    return Bitmap.Config.ARGB_8888
}
