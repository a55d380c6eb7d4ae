/*
 * Map whose contents live in one atomic reference to an immutable snapshot; writers copy the
 * snapshot, change the copy and swap it in with compare-and-set, retrying if another writer won.
 */
package com.twilio.util

import kotlinx.atomicfu.atomic

/**
 * Thread-safe map that creates copy of its internal [map] when updating,
 * thus can be used for collections where amount of updates is less than amount of reads.
 */
class CopyOnWriteMap<K : Any, V : Any>(initWith: Map<K, V> = emptyMap()) : Map<K, V> {

    @PublishedApi
    internal val map = atomic(initWith.toMap())

    fun put(key: K, value: V): V? {
        // Retries until no other writer replaced the snapshot between read and swap; returns the
        // value previously stored under the key, or null.
        while (true) {
            val last = map.value
            val newMap = last.toMutableMap()
            val result = newMap.put(key, value)
            if (map.compareAndSet(last, newMap)) {
                return result
            }
        }
    }

    operator fun set(key: K, value: V): V? = put(key, value)

    /**
     * Swaps in an empty map atomically and returns the whole previous snapshot, so no concurrent
     * put is lost between reading and clearing.
     */
    fun getAndClear(): Map<K, V> = map.getAndSet(emptyMap())

    /**
     * Returns null when the key already exists and otherwise the value it stored.
     */
    inline fun putIfAbsent(key: K, getValue: () -> V): V? {
        var valueToPut: V? = null

        while (true) {
            val last = map.value
            if (last.containsKey(key)) {
                return null
            }

            // getValue runs at most once even if the swap is retried, and never runs when the key
            // is already present.
            if (valueToPut == null) {
                valueToPut = getValue()
            }

            val newMap = last.toMutableMap()
            newMap[key] = valueToPut
            if (map.compareAndSet(last, newMap)) {
                return valueToPut
            }
        }
    }

    fun remove(key: K): V? {
        while (true) {
            val last = map.value
            // An absent key returns null without copying the map.
            if (!last.containsKey(key)) {
                return null
            }

            val newMap = last.toMutableMap()
            val result = newMap.remove(key)
            if (map.compareAndSet(last, newMap)) {
                return result
            }
        }
    }

    //read-only functions
    override val entries: Set<Map.Entry<K, V>>
        get() = map.value.entries

    /**
     * Views come from the snapshot current at the call and do not reflect later writes.
     */
    override val keys: Set<K>
        get() = map.value.keys

    override val values: Collection<V>
        get() = map.value.values

    override val size: Int
        get() = map.value.size

    override fun isEmpty(): Boolean = map.value.isEmpty()

    override fun containsKey(key: K): Boolean = map.value.containsKey(key)

    override fun containsValue(value: V): Boolean = map.value.containsValue(value)

    override fun get(key: K): V? = map.value[key]
}
