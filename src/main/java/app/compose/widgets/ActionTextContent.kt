/*
 * Shows a date picker dialog button label as plain, default-styled Text.
 */
package app.compose.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
@Suppress("FunctionNaming")
internal fun ActionTextContent(
    text: String
) {
    Text(
        text = text
    )
}
