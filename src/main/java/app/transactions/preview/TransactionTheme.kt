/*
 * Gives the transaction preview rows their theme values. Two AppTheme extensions read the current
 * dimension and typography composition locals, and the rest name Dimensions and AppTypography
 * scale entries by role. TransactionIconDefaults loads the placeholder painter from a drawable
 * resource.
 */
package app.transactions.preview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import app.theme.AppTheme
import app.theme.AppTypography
import app.theme.Dimensions
import jaja.asda.co.uk.R

// The sizes and text styles the transaction rows and section headers read from the app theme.
val AppTheme.appDimensions: Dimensions
    @Composable @ReadOnlyComposable get() = LocalDimensions.current
val AppTheme.appTypography: AppTypography
    @Composable @ReadOnlyComposable get() = LocalTypography.current

/**
 * Names that share a scale entry change together when that entry changes: size8 here and
 * secondaryPadding8, and size16 for commonPadding16, textStartPadding and iconSize.
 */
val Dimensions.headingTextHeight: Dp get() = size8
val Dimensions.commonPadding16: Dp get() = size16
val Dimensions.primaryPadding4: Dp get() = size4
val Dimensions.secondaryPadding8: Dp get() = size8
val Dimensions.primaryPadding22: Dp get() = size22
val Dimensions.primaryPadding32: Dp get() = size32
val Dimensions.textStartPadding: Dp get() = size16
/**
 * Same name as app.theme's iconSize, which maps to size24, so the import decides which size a row
 * gets.
 */
val Dimensions.iconSize: Dp get() = size16

/**
 * headerStyle, captionStyle and timeStyle all map to caption01.
 */
val AppTypography.headerStyle: TextStyle get() = caption01
val AppTypography.titleStyle: TextStyle get() = body01Emphasise
val AppTypography.captionStyle: TextStyle get() = caption01
val AppTypography.bodyStyle: TextStyle get() = body01
val AppTypography.timeStyle: TextStyle get() = caption01
val AppTypography.initialsStyle: TextStyle get() = micro02

/** What a row's image icon shows while it loads. */
object TransactionIconDefaults {
    val placeholder: Painter
        /**
         * painterResource needs composition, so this getter can only be read from composable code.
         */
        @Composable get() = painterResource(R.drawable.transaction_default_icon)
}
