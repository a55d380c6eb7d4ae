package app.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/**
 * The Material 3 colour scheme around the Material 2 colours of ColorSchemeContent.
 */
@Composable
fun ThemedScaffoldContent(
    colorScheme: ColorScheme,
    content: @Composable () -> Unit
) {
    MaterialTheme(colorScheme = colorScheme) {
        ColorSchemeContent(content)
    }
}
