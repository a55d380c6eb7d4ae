/*
 * Keeps a map snapshot in a volatile field and reads keys from it, and the companion builds an
 * atomic field updater bound to that field.
 */
package app.cache.map

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class AtomicMap<K : Any, V> {
    /**
     * The updater finds this field by the name current and needs it to be volatile, so renaming it
     * or dropping the annotation makes class initialisation throw.
     */
    @Volatile
    private var current: Any = emptyMap<K, V>()

    @Suppress("UNCHECKED_CAST")
    operator fun get(key: K): V? {
        return (current as Map<K, V>)[key]
    }

    companion object {
        private val updater = AtomicReferenceFieldUpdater.newUpdater(
            AtomicMap::class.java,
            Any::class.java,
            "current"
        )
    }
}
