/*
 * Stores a possibly null binder in a bundle under the given key.
 */
package app.bundle

import android.os.Bundle
import android.os.IBinder
import androidx.annotation.DoNotInline

@[DoNotInline]
internal fun putBinder(bundle: Bundle, key: String, binder: IBinder?) {
    bundle.putBinder(key, binder)
}
