/*
 * Writes a possibly null Size or SizeF into a bundle under a key, one helper per type.
 */
package app.bundle

import android.os.Bundle
import android.util.Size
import android.util.SizeF
import androidx.annotation.DoNotInline

@[DoNotInline]
internal fun putSize(bundle: Bundle, key: String, size: Size?) {
    bundle.putSize(key, size)
}

@[DoNotInline]
internal fun putSizeF(bundle: Bundle, key: String, size: SizeF?) {
    bundle.putSizeF(key, size)
}
