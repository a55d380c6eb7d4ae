package app.pointer

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerEventType

/**
 * Processes hover events for [node] until this coroutine is cancelled.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
internal class HoverEventLoop constructor(val node: HoverIconNode) {

    suspend fun AwaitPointerEventScope.collectEvents() {
        // There is no break, so this ends only on cancellation.
        while (true) {
            // Wait for each event in the Main pass.
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Other event types are ignored.
            when (event.type) {
                PointerEventType.Enter -> {
                    // We entered a new node.
                    node.isHovered = true

                    // A deactivated node has a hovered descendant already setting the icon, so
                    // Enter leaves that icon alone.
                    if (!node.isDeactivated) {
                        // If we entered in the active state, deactivate our parents so they stop
                        // setting the icon, and set our own icon.
                        node.parentNode?.deactivate()
                        node.onIconChanged(node.currentIcon)
                    }
                }
                PointerEventType.Exit -> {
                    // We exited a node.
                    val parent = node.parentNode
                    // Skipped when isHovered is already false, such as a repeated Exit or one
                    // after the parent was detached.
                    if (node.isHovered) {
                        if (parent != null) {
                            // Hand control back to the parent.
                            parent.activate()
                        } else {
                            // We're the top node, change the icon to null.
                            node.onIconChanged(null)
                        }
                    }

                    // Always set our isHovered state to false.
                    node.isHovered = false
                }
            }
        }
    }
}
