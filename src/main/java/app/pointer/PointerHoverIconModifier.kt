package app.pointer

import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalPointerIconService
import h0.r2_2

/**
 * Set the pointer icon when the mouse cursor is inside this layout.
 *
 * @param enabled: Whether this [HoverIconNode]'s icon takes precedence over the icons of its
 * descendants.
 */
class PointerHoverIconModifier constructor(
    val enabled: Boolean
) {

    val fallbackIcon: PointerIcon = r2_2.a

    fun modify(modifier: Modifier) = modifier.composed {
        val pointerIconService = LocalPointerIconService.current
        if (pointerIconService == null) {
            // No pointer icon service: leave the modifier unchanged.
            Modifier
        } else {
            val helper = PointerIconUpdater(pointerIconService)
            // Remembered so hover state and the parent link survive recomposition. The constructor
            // values apply only the first time.
            val hoverIconNode = remember {
                HoverIconNode(fallbackIcon, enabled, helper)
            }

            // Runs after each successful composition, pushing the latest icon, enabled flag and
            // the newly created helper into the remembered node.
            SideEffect {
                hoverIconNode.currentIcon = fallbackIcon
                hoverIconNode.overridesParent = enabled
                hoverIconNode.onIconChanged = helper
            }

            // Listen for hover events only when no ancestor overrides this node's icon.
            val parent = hoverIconNode.parentNode
            // Reading parentNode here subscribes to it, so a changed parent recomposes and decides
            // this again.
            val pointerInputModifier = if (parent == null || !parent.shouldOverrideIcon()) {
                pointerInput(hoverIconNode) {
                    with(HoverIconCollector(node = hoverIconNode)) { collect() }
                }
            } else {
                Modifier
            }
            hoverIconNode.then(pointerInputModifier)
        }
    }
}
