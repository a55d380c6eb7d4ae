/*
 * Renders a custom date picker title as plain, unstyled Text.
 */
package app.compose.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
@Suppress("FunctionNaming")
internal fun TitleTextContent(
    text: String
) {
    Text(
        text = text
    )
}
