/*
 * A LocalMap that holds no keys: contains always answers false and get throws.
 */
package app.compose

import android.support.v4.media.LocalMap

object EmptyProviderScope : LocalMap() {
    override fun contains(key: CompositionLocal<*>): Boolean = false

    override fun get(key: LocalKey): Any? = error("")
}
