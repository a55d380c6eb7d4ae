/*
 * Wraps the app theme's values in composable functions, so callers fetch colours, dimensions and
 * typography by call. textColors pairs the theme's primary and secondary text colours into one
 * TextColors value.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color

/** The app theme's values read through accessor functions (the declined ID&V result screen). */
object TypeUtils {
    @Composable @ReadOnlyComposable fun colors(): AppColors = AppTheme.colors

    @Composable @ReadOnlyComposable fun dimensions(): Dimensions = AppTheme.dimensions

    @Composable @ReadOnlyComposable fun typography(): AppTypography = AppTheme.typography

    @Composable @ReadOnlyComposable fun textColors(): TextColors =
        AppTheme.colors.let { TextColors(it.textPrimary, it.textSecondary) }

    data class TextColors(val primary: Color, val secondary: Color)
}
