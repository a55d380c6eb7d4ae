package app.pointer

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Runs the hover event loop of [node] inside a pointer input block.
 */
@Suppress("EXPERIMENTAL_API_USAGE")
internal class HoverIconCollector constructor(
    val node: HoverIconNode
) {

    /**
     * Suspends until cancelled, because the hover loop inside never returns on its own.
     */
    suspend fun PointerInputScope.collect() {
        awaitPointerEventScope {
            with(HoverEventLoop(node)) { collectEvents() }
        }
    }
}
