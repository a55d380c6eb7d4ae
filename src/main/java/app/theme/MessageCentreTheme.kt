/*
 * Maps the message centre's layout roles onto the shared theme's dimension, typography and colour
 * scales, and exposes the current theme values to composables. The extension getters need no
 * composition. dimens, extendedColors and typography read composition locals, so they can only be
 * called from composable code.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

// Sizes, styles and colours the message centre's chat rows and headers read.
val Dimensions.itemSpacing: Dp get() = size8
/**
 * app.transactions.preview also declares Dimensions.iconSize, mapped to size16 instead of size24,
 * and the import decides which one a file gets.
 */
val Dimensions.iconSize: Dp get() = size24
val Dimensions.dotSize: Dp get() = size8
val Dimensions.dotBottomPadding: Dp get() = size1
val Dimensions.bottomSpacing: Dp get() = size14
val Dimensions.sectionBottomPadding: Dp get() = size16
val Dimensions.sectionVerticalPadding: Dp get() = size24
val Dimensions.contentPadding: Dp get() = size16
val Dimensions.headerPadding: Dp get() = size8
val AppTypography.label: TextStyle get() = label01
val AppTypography.sectionLabel: TextStyle get() = subtitle02
val AppTypography.titleMedium: TextStyle get() = title02
/**
 * A fixed colour that is not taken from the theme, so it stays the same whatever colours the theme
 * supplies.
 */
val ExtendedColors.accentBackground: Color get() = Color(0xFFFFF3D6)
val ExtendedColors.neutralBackground: Color get() = sectionBackground
val ExtendedColors.labelText: Color get() = secondaryText

/** The typography of the title styles (titleMedium) the empty-state screens read. */
val LocalExtendedTypography get() = AppTheme.LocalTypography

val dimens: Dimensions
    @Composable @ReadOnlyComposable get() = AppTheme.LocalDimensions.current
val extendedColors: ExtendedColors
    @Composable @ReadOnlyComposable get() = AppTheme.LocalExtendedColors.current
val typography: AppTypography
    @Composable @ReadOnlyComposable get() = AppTheme.LocalTypography.current
