/*
 * Maps the app theme onto brand-named slots. Each getter is composable and read-only, so it can
 * only be read from composable code, and it builds a new holder from AppTheme on every read.
 */
package app.brand

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import app.theme.AppTypography

/** The brand's colours, content colours, sizes and text styles, read from the app theme. */
object BrandTheme {
    val colors: BrandColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let {
            // Enabled buttons take the primary colour and disabled ones take the disabled surface
            // colour.
            BrandColors(buttonEnabled = it.primary, buttonDisabled = it.surfaceDisabled, icon = it.iconTint, text = it.onSurface)
        }
    val contentColors: BrandContentColors
        @Composable @ReadOnlyComposable get() = AppTheme.colors.let {
            BrandContentColors(onButtonEnabled = it.surface, onButtonDisabled = it.textDisabled)
        }
    val dimensions: BrandDimensions
        @Composable @ReadOnlyComposable get() = AppTheme.dimensions.let {
            // Horizontal button padding and spacing both use the theme's 16 size, while vertical
            // padding uses the 12 size.
            BrandDimensions(buttonPaddingHorizontal = it.size16, buttonPaddingVertical = it.size12, spacing = it.size16)
        }
    val typography: AppTypography
        /**
         * Typography passes through unchanged.
         */
        @Composable @ReadOnlyComposable get() = AppTheme.typography
}

data class BrandColors(val buttonEnabled: Color, val buttonDisabled: Color, val icon: Color, val text: Color)

data class BrandContentColors(val onButtonEnabled: Color, val onButtonDisabled: Color)

data class BrandDimensions(val buttonPaddingHorizontal: Dp, val buttonPaddingVertical: Dp, val spacing: Dp)
