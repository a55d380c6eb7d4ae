/*
 * A persistent hash map from CompositionLocal to State that also answers StateKey lookups through
 * FragmentScopeHelper. builder() returns a builder seeded with this map, and build() hands back
 * that same map unless edits changed the trie root; in that case it resets the mutability
 * ownership and wraps the new root in a fresh map.
 */
package fenralia

import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.State
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMap
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.PersistentHashMapBuilder
import androidx.compose.runtime.external.kotlinx.collections.immutable.implementations.immutableMap.TrieNode
import androidx.compose.runtime.external.kotlinx.collections.immutable.internal.MutabilityOwnership
import helper.FragmentScopeHelper
import runtime.PersistentStateBase
import runtime.StateKey

internal class PersistentStateMap(
    node: TrieNode<CompositionLocal<Any?>, State<Any?>>,
    size: Int
) : PersistentHashMap<CompositionLocal<Any?>, State<Any?>>(node, size),
    PersistentStateBase {

    internal class PersistentStateMapBuilder(
        map: PersistentHashMap<CompositionLocal<Any?>, State<Any?>>
    ) : PersistentHashMapBuilder<CompositionLocal<Any?>, State<Any?>>(map) {
        lateinit var map: PersistentStateMap

        override fun build(): PersistentStateMap {
            // This is an identity check on the root node: when nothing was edited, the cached map
            // is reused instead of allocating a new one.
            if (this.node !== this.map.node) {
                this.ownership = MutabilityOwnership()
                this.map = PersistentStateMap(this.node, this.size)
            }
            return this.map
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val EMPTY = PersistentStateMap(
            TrieNode.EMPTY as TrieNode<CompositionLocal<Any?>, State<Any?>>,
            0
        )
    }

    override fun builder(): PersistentStateMapBuilder {
        // The lateinit map must be set here, before build() is ever called on the builder.
        return PersistentStateMapBuilder(this).also { it.map = this }
    }

    override fun lookup(key: StateKey): Any? {
        return FragmentScopeHelper.readValue(this, key)
    }
}
