/*
 * Font load results exposed as Compose State, either holding a fixed value or reading state on
 * each access.
 */
package font.typeface

import androidx.compose.runtime.State

internal sealed interface FontResult : State<Any> {
    /**
     * TypefaceResultCallback caches the result when true and removes its key when false.
     */
    val isSuccess: Boolean

    class ValueFontResult(
        override val value: Any,
        override val isSuccess: Boolean
    ) : FontResult

    class StateFontResult(
        private val state: CardDetailsViewModel
    ) : FontResult {
        override val value: Any
            get() = state.value

        override val isSuccess: Boolean
            get() = state.isSuccess
    }
}
