/*
 * Reads a flat array of alternating keys and values two slots at a time, yielding one MapEntry per
 * pair.
 */
package app.collections

class EntryIterator<K, V>(val parentIterator: IdvCache<K, V>) : ArrayIterator<MapEntry<K, V>>() {
    override fun next(): MapEntry<K, V> {
        val index = index

        this.index = index + 2

        return MapEntry(parentIterator, array[index] as K, array[index + 1] as V)
    }
}
