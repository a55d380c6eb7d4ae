/*
 * Copies another CreationExtras into its own map at construction and returns stored values cast to
 * each key's type.
 */
package app.viewmodel2

class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {

    init {
        map.putAll(initialExtras.map)
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : Any?> get(key: Key<T>): T? {
        return map[key] as T?
    }
}
