/*
 * Batches invalidation of layout nodes that read given composition locals. Two pairs of parallel
 * vectors hold (node, key) records to revisit, and scheduleInvalidation registers one end-of-apply
 * task per batch, guarded by the scheduled flag. When the owner runs that task, it walks the
 * subtree under each recorded node that is still attached. Matching layout nodes are gathered into
 * one set, so each is invalidated once. The task then empties all four vectors.
 */
package app.compose

import androidx.compose.ui.Modifier
import app.remote.MutableVector
import layout.Dimension
import layout.ImmutableListIterator
import layout.LayoutNode
import layout.Owner
import layout.addLayoutNodeChildren
import layout.pop

class ModifierNodeTracker(val owner: Owner) {
    /**
     * Paired index by index with keyStack: both must grow together, because the task reads
     * keyStack[i] for every i below the size of nodeStack.
     */
    val nodeStack = MutableVector<LayoutNode>()

    val keyStack = MutableVector<CompositionLocal<*>>()

    /**
     * Paired with layoutKeyStack in the same way; the walk for each entry starts at the host node
     * of the iterator.
     */
    val layoutNodeStack = MutableVector<ImmutableListIterator>()

    val layoutKeyStack = MutableVector<CompositionLocal<*>>()

    companion object {
        // Collects the nodes below [node] that read [key]; a subtree whose node provides [key] itself is skipped.
        fun visitSubtreeIf(
            node: Modifier.Node,
            key: CompositionLocal<*>,
            set: HashSet<Any>
        ) {
            // A detached node is refused outright with an IllegalStateException.
            if (!node.node.isAttached) {
                error("visitSubtreeIf called on an unattached node".toString())
            }
            val stack = MutableVector<Modifier.Node>()
            val child = node.node.child
            // With no child in the node's own chain, the walk starts from the children of its
            // layout node instead.
            if (child == null) {
                stack.addLayoutNodeChildren(node.node)
            } else {
                stack.add(child)
            }
            // Depth-first: the last node pushed is popped first. Jumping to the next round of this
            // labelled loop skips addLayoutNodeChildren at the bottom, which is how a subtree is
            // pruned.
            stack@ while (stack.isNotEmpty()) {
                val localChild = stack.removeAt(stack.size - 1)
                // Only chains whose aggregate kind set has bit 0x20 are scanned entry by entry;
                // any other chain goes straight to its layout children.
                if (localChild.aggregateChildKindSet and 0x20 != 0) {
                    var entry: Modifier.Node? = localChild
                    while (entry != null) {
                        if (entry.kindSet and 0x20 != 0) {
                            var localNode: Modifier.Node? = entry
                            var stackInner: MutableVector<Modifier.Node>? = null
                            while (localNode != null) {
                                // A matching LayoutNode is collected first. If its scope also
                                // contains the key, the search stops for the popped node, so its
                                // children are never pushed.
                                if (localNode is BaseActivity) {
                                    if (localNode is LayoutNode) {
                                        if (localNode.modifier is LoadCategoriesContinuation && localNode.keys.contains(key)) {
                                            set.add(localNode)
                                        }
                                    }
                                    if (localNode.scope().contains(key)) {
                                        continue@stack
                                    }
                                } else if (localNode.kindSet and 0x20 != 0 && localNode is Dimension) {
                                    var delegate: Modifier.Node? = localNode.head

                                    var count = 0
                                    while (delegate != null) {
                                        if (delegate.kindSet and 0x20 != 0) {
                                            count++
                                            if (count == 1) {
                                                localNode = delegate
                                            } else {
                                                if (stackInner == null) {
                                                    stackInner = MutableVector()
                                                }
                                                if (localNode != null) {
                                                    stackInner.add(localNode)
                                                    localNode = null
                                                }
                                                stackInner.add(delegate)
                                            }
                                        }

                                        delegate = delegate.child
                                    }
                                    // With exactly one delegate, loop again on it in place without
                                    // touching stackInner.
                                    if (count == 1) {
                                        continue
                                    }
                                }

                                // Otherwise carry on with the next deferred delegate taken from
                                // stackInner.
                                localNode = stackInner.pop()

                            }
                        }

                        entry = entry.child

                    }
                }
                // Reached only when the subtree was not pruned, so the layout children of this
                // node are searched too.
                stack.addLayoutNodeChildren(localChild)
            }
        }
    }

    /**
     * True from scheduling until the task starts, so repeated calls within one batch register the
     * task only once.
     */
    var scheduled = false

    fun scheduleInvalidation() {
        if (!scheduled) {
            scheduled = true

            val task = InvalidationTask()

            owner.registerOnEndApplyChanges(task)
        }
    }

    private inner class InvalidationTask : Function0<Unit> {
        override fun invoke() {
            // Reset before the work, so a later scheduleInvalidation call registers a new task.
            scheduled = false

            val set = HashSet<Any>()
            val layoutNodeStack = layoutNodeStack
            val layoutSize = layoutNodeStack.size
            val layoutKeyStack = layoutKeyStack
            // The do-while needs this size check. Detached hosts are skipped, but their records
            // are still dropped below.
            if (layoutSize > 0) {
                var layoutIndex = 0
                do {
                    val layoutNode = layoutNodeStack[layoutIndex]
                    val layoutKey = layoutKeyStack[layoutIndex]
                    val layoutNodeNode = layoutNode.host.node
                    if (layoutNodeNode.isAttached) {
                        visitSubtreeIf(layoutNodeNode, layoutKey, set)
                    }
                } while (++layoutIndex < layoutSize)
            }
            // Records are cleared whether or not they were visited.
            layoutNodeStack.clear()
            layoutKeyStack.clear()

            val nodeStack = nodeStack
            val size = nodeStack.size
            val keyStack = keyStack
            if (size > 0) {
                var index = 0
                do {
                    val node = nodeStack[index]
                    val key = keyStack[index]
                    if (node.isAttached) {
                        visitSubtreeIf(node, key, set)
                    }
                } while (++index < size)
            }
            nodeStack.clear()
            keyStack.clear()

            // The set removes duplicates, so a node reached from several records is invalidated
            // once. Only LayoutNodes are ever added, which the cast relies on.
            val iterator = set.iterator()
            iterator.forEach { node ->
                node as LayoutNode
                node.invalidate()
            }
        }
    }
}
