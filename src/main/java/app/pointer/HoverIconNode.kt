package app.pointer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.modifier.ModifierLocalConsumer
import androidx.compose.ui.modifier.ModifierLocalProvider
import androidx.compose.ui.modifier.ModifierLocalReadScope
import androidx.compose.ui.modifier.ProvidableModifierLocal

/**
 * A PointerIcon that responds to mouse Enter and Exit events. Intended for use with
 * pointerHoverIcon to allow hierarchical icon overriding.
 *
 * isHovered is set to true when the mouse enters this node and to false when it exits this
 * node. onIconChanged sets the pointer icon, or clears it when called with null. overridesParent
 * is true when this node's icon takes precedence over the icons of its descendants.
 */
class HoverIconNode constructor(
    icon: PointerIcon,
    var overridesParent: Boolean,
    onIconChanged: (PointerIcon?) -> Unit
) : PointerIcon, ModifierLocalConsumer, ModifierLocalProvider<HoverIconNode?> {

    /**
     * True while a hovered descendant has taken over setting the icon.
     */
    var isDeactivated: Boolean = false

    /**
     * True if the mouse cursor is currently within the bounding box of this node.
     */
    var isHovered: Boolean = false

    /**
     * The PointerIcon this node wishes to set if it is currently active.
     */
    var currentIcon: PointerIcon = icon

    /**
     * Sets the pointer icon; null clears it.
     */
    var onIconChanged: (PointerIcon?) -> Unit = onIconChanged

    /**
     * The nearest ancestor HoverIconNode, read from the modifier local.
     */
    var parentNode: HoverIconNode? by mutableStateOf<HoverIconNode?>(null, structuralEqualityPolicy())
        /**
         * Only onModifierLocalsUpdated writes this. It is snapshot state, so a composition that
         * reads it recomposes when it changes.
         */
        private set

    /**
     * Key under which this node is provided to its descendants.
     */
    override val key: ProvidableModifierLocal<HoverIconNode?> = HoverIconModifierLocal

    /**
     * This node, as provided to its descendants under [key].
     */
    override val value: HoverIconNode = this

    override fun onModifierLocalsUpdated(scope: ModifierLocalReadScope) {
        // Keep the old parent, because it must still be reachable to hand control back once the
        // new value is read.
        val parent = parentNode
        parentNode = with(scope) { HoverIconModifierLocal.current }
        if (parent != null && parentNode == null) {
            // The parent node was detached.
            if (isHovered) {
                // While hovered, this node may have deactivated the parent chain, and reactivating
                // gives the icon back to it.
                parent.activate()
            }
            isHovered = false
            // From now on, Enter and Exit on this node no longer change the icon.
            onIconChanged = DetachParentAction.NO_PARENT
        }
    }

    /**
     * Returns true if this node or one of its ancestors overrides the icons of its descendants.
     */
    fun shouldOverrideIcon(): Boolean {
        // Recurses to the root and is true if any ancestor overrides. A root with overridesParent
        // false gives false.
        return overridesParent || parentNode?.shouldOverrideIcon() ?: false
    }

    /**
     * Activates the next [HoverIconNode] in the hierarchy. Should be called when this node no
     * longer supersedes the icons of its child nodes.
     */
    fun activate() {
        isDeactivated = false

        // Walks up until it finds a hovered node or reaches the root.
        if (isHovered) {
            // Hovering here: update our own icon.
            onIconChanged(currentIcon)
        } else if (parentNode == null) {
            // We're the top of the hierarchy: clear the icon.
            onIconChanged(null)
        } else {
            // We're not hovering here, activate the parent.
            parentNode?.activate()
        }
    }

    /**
     * Deactivates this node and its ancestors. Should be called when a descendant
     * HoverIconNode takes responsibility for setting the icon.
     */
    fun deactivate() {
        isDeactivated = true
        // Marks every ancestor up to the root.
        parentNode?.deactivate()
    }
}
