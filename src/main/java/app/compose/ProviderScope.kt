/*
 * A LocalMap that answers only for the key of its provider.
 */
package app.compose

import android.support.v4.media.LocalMap

class ProviderScope : LocalMap() {
    /**
     * Must be assigned before contains or get, or the lateinit access throws.
     */
    lateinit var provider: CardDetailsViewModel<*>

    override fun contains(key: CompositionLocal<*>): Boolean {
        return key === provider.key
    }

    override fun get(key: LocalKey): Any? {
        check(key === provider.key)
        return provider.value
    }
}
