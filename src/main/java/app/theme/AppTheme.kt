/*
 * Makes the app's colours, typography and sizes available to Compose code through composition
 * locals, with many short names for reading them. AppThemeContent provides fresh default colour
 * objects and the shared dimensions around content and hands a Material 3 scheme built from Brand
 * colours to TypographyThemeContent. AppTheme's getters, the top-level functions and the alias
 * extensions all end in the same locals. Reading a local with no provider above falls back to its
 * factory default, so previews still get standard values.
 */
package app.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The app's Compose theme: colours, typography and dimensions the screens and shared widgets read,
 * each through a composition local. AppThemeContent provides them around a screen.
 */
object AppTheme {
    /**
     * Each local is static: providing a different value recomposes everything under the provider,
     * not only its readers.
     */
    val LocalColors = staticCompositionLocalOf { AppColors() }
    val LocalTypography = staticCompositionLocalOf { AppTypography() }
    val LocalDimensions = staticCompositionLocalOf { DimensionsHolder.DEFAULT }
    val LocalExtendedColors = staticCompositionLocalOf { ExtendedColors() }
    val LocalInteractiveColors = staticCompositionLocalOf { InteractiveColors() }
    val LocalActionColors = staticCompositionLocalOf { ActionColors() }

    /**
     * colors and appColors read the same local, so both names give the same AppColors.
     */
    val colors: AppColors
        @Composable @ReadOnlyComposable get() = LocalColors.current
    val appColors: AppColors
        @Composable @ReadOnlyComposable get() = LocalColors.current
    val typography: AppTypography
        @Composable @ReadOnlyComposable get() = LocalTypography.current
    val dimensions: Dimensions
        @Composable @ReadOnlyComposable get() = LocalDimensions.current
    val extendedColors: ExtendedColors
        @Composable @ReadOnlyComposable get() = LocalExtendedColors.current
    val actionColors: ActionColors
        @Composable @ReadOnlyComposable get() = LocalActionColors.current
    /**
     * A plain value, not a composition local, so no provider can change it for a subtree;
     * appSpacing returns this same instance.
     */
    val spacing: Spacing = Spacing()

    /**
     * Replaces only the typography; colours and dimensions stay as the enclosing providers set
     * them.
     */
    @Composable
    fun ProvideTypography(typography: AppTypography, content: @Composable () -> Unit) {
        CompositionLocalProvider(LocalTypography provides typography, content = content)
    }

    /**
     * This member and invoke both delegate to the top-level AppThemeContent, so
     * AppTheme.AppThemeContent { } and AppTheme { } set up identical themes.
     */
    @Composable
    fun AppThemeContent(content: @Composable () -> Unit) = app.theme.AppThemeContent(content)

    /** `AppTheme { ... }`: the same themed content. */
    @Composable
    operator fun invoke(content: @Composable () -> Unit) = app.theme.AppThemeContent(content)
}

/**
 * Several names point at one local, e.g. LocalColors and LocalAppColors, so a value provided
 * through one is read through the other.
 */
val LocalColors get() = AppTheme.LocalColors
val LocalAppColors get() = AppTheme.LocalColors
val LocalAppTypography get() = AppTheme.LocalTypography
val LocalAppDimensions get() = AppTheme.LocalDimensions
val LocalTypography get() = AppTheme.LocalTypography
val LocalDimensions get() = AppTheme.LocalDimensions
val LocalExtendedColors get() = AppTheme.LocalExtendedColors
val LocalInteractiveColors get() = AppTheme.LocalInteractiveColors

/** Text styles read as a scheme (buttons, small print) by the widgets; the same app typography. */
val LocalColorScheme get() = AppTheme.LocalTypography

@Composable @ReadOnlyComposable fun colors(): AppColors = AppTheme.LocalColors.current
@Composable @ReadOnlyComposable fun typography(): AppTypography = AppTheme.LocalTypography.current
@Composable @ReadOnlyComposable fun dimensions(): Dimensions = AppTheme.LocalDimensions.current
@Composable @ReadOnlyComposable fun extendedColors(): ExtendedColors = AppTheme.LocalExtendedColors.current

/** Stand-in icon of previews and list rows without their own icon. */
fun ic_placeholder(): ImageVector = Icons.Filled.Info

/** Provides the app theme (typography from resources, Material 2 and 3 colours, app colours and sizes). */
@Composable
fun AppThemeContent(content: @Composable () -> Unit) {
    // LocalTypography is not in this list; each call builds new colour objects with their
    // defaults.
    CompositionLocalProvider(
        AppTheme.LocalColors provides AppColors(),
        AppTheme.LocalDimensions provides DimensionsHolder.DEFAULT,
        AppTheme.LocalExtendedColors provides ExtendedColors(),
        AppTheme.LocalInteractiveColors provides InteractiveColors(),
        AppTheme.LocalActionColors provides ActionColors(),
    ) {
        // Brand primary, accent and error fill primary, secondary and error; every other Material
        // 3 role keeps the library's light default.
        TypographyThemeContent(colorScheme = lightColorScheme(primary = Brand.primary, secondary = Brand.accent, error = Brand.error), content = content)
    }
}

/** The brand colours (same values as res/values/colors.xml). */
private object Brand {
    val primary = Color(0xFF2E7D32)
    val accent = Color(0xFFF9A825)
    val error = Color(0xFFC62828)
    val text = Color(0xFF1A1A1A)
    val textGrey = Color(0xFF5F6368)
    val textGrey2 = Color(0xFF80868B)
    val disabled = Color(0xFFE0E0E0)
    val textDisabled = Color(0xFF9E9E9E)
    val link = Color(0xFF1565C0)
    val tooltip = Color(0xFF37474F)
    val surface = Color(0xFFFFFFFF)
    val section = Color(0xFFF5F5F5)
    /**
     * Default of interactive, iconActive, InteractiveColors.buttonContainer and
     * ActionColors.primaryText.
     */
    val action = Color(0xFF1B5E20)
}

/**
 * Fields sharing a Brand default are still separate: copy(primaryText = x) leaves textPrimary,
 * titleText and onSurface at Brand.text, so widgets reading those names won't change.
 */
data class AppColors(
    val primary: Color = Brand.primary,
    val secondary: Color = Brand.accent,
    val accent: Color = Brand.accent,
    val surface: Color = Brand.surface,
    val onSurface: Color = Brand.text,
    val surfaceDisabled: Color = Brand.disabled,
    val primaryText: Color = Brand.text,
    val secondaryText: Color = Brand.textGrey,
    val textPrimary: Color = Brand.text,
    val textSecondary: Color = Brand.textGrey,
    val textDisabled: Color = Brand.textDisabled,
    val inactiveText: Color = Brand.textGrey2,
    val titleText: Color = Brand.text,
    val subtitleText: Color = Brand.textGrey,
    val titleColor: Color = Brand.text,
    val link: Color = Brand.link,
    val interactive: Color = Brand.action,
    val warning: Color = Brand.error,
    val divider: Color = Brand.disabled,
    val dividerColor: Color = Brand.disabled,
    val rowBackground: Color = Brand.surface,
    val tabRowBackground: Color = Brand.surface,
    val iconTint: Color = Brand.text,
    val iconPrimary: Color = Brand.primary,
    val iconActive: Color = Brand.action,
    val identityIconTint: Color = Brand.primary,
    val initialsColor: Color = Brand.surface,
    val creditColor: Color = Brand.primary,
    val cardHolderColor: Color = Brand.text,
    val badgeText: Color = Brand.surface,
    val badgeBackground: Color = Brand.primary,
    val bannerBackground: Color = Brand.tooltip,
    val bannerContent: Color = Brand.surface,
    val bannerText: Color = Brand.surface,
    val bannerTextColor: Color = Brand.surface,
    val bannerIcon: Color = Brand.surface,
    val searchBarBackground: Color = Brand.section,
    val searchIcon: Color = Brand.textGrey,
    val searchHint: Color = Brand.textGrey2,
    val cardBackground: Color = Brand.surface,
    val borderColor: Color = Brand.disabled,
    val iconBackground: Color = Brand.section,
)

/**
 * titleText here defaults to Brand.textGrey, while AppColors.titleText defaults to Brand.text.
 */
data class ExtendedColors(
    val surface: Color = Brand.surface,
    val text: Color = Brand.text,
    val textColor: Color = Brand.text,
    val textPrimary: Color = Brand.text,
    val primaryText: Color = Brand.text,
    val textSecondary: Color = Brand.textGrey,
    val secondaryText: Color = Brand.textGrey,
    val titleText: Color = Brand.textGrey,
    val warningTextColor: Color = Brand.error,
    val sectionBackground: Color = Brand.section,
    val iconTint: Color = Brand.text,
    val iconColor: Color = Brand.text,
    val secondaryTint: Color = Brand.textGrey,
    val buttonContent: Color = Brand.surface,
    val priceColor: Color = Brand.text,
    val emptyChatTitle: Color = Brand.text,
    val emptyChatSubtitle: Color = Brand.textGrey,
    val emptyChatIcon: Color = Brand.textGrey2,
)

/**
 * Read through LocalInteractiveColors; AppTheme has no getter for it.
 */
data class InteractiveColors(
    val buttonContainer: Color = Brand.action,
    val iconWarning: Color = Brand.error,
)

data class ActionColors(
    val primaryText: Color = Brand.action,
    val secondaryText: Color = Brand.textGrey,
    val disabledText: Color = Brand.textDisabled,
)

// Names the widgets read for styles of the app typography.
val AppTypography.button: TextStyle get() = buttonRegular
/**
 * button and buttonMedium both return buttonRegular, so changing buttonRegular in a provided
 * typography changes both.
 */
val AppTypography.buttonLarge: TextStyle get() = buttonFullWidth
val AppTypography.buttonMedium: TextStyle get() = buttonRegular
val AppTypography.body: TextStyle get() = body01
val AppTypography.bodyMedium: TextStyle get() = body02
val AppTypography.heading: TextStyle get() = title02
val AppTypography.title: TextStyle get() = title01
val AppTypography.caption: TextStyle get() = caption01
val AppTypography.link: TextStyle get() = buttonLink
val AppTypography.bannerText: TextStyle get() = body02

// Named sizes the screens and widgets read.
val Dimensions.innerPadding: Dp get() = size8
/**
 * Named paddings read size fields at each access: screenPadding, startPadding and endPadding all
 * read size16, 16.dp by default, so a copy with size16 changed moves them together.
 */
val Dimensions.spacingSmall: Dp get() = size8
val Dimensions.startPadding: Dp get() = size16
val Dimensions.endPadding: Dp get() = size16
val Dimensions.screenPadding: Dp get() = size16
val Dimensions.titleHorizontalPadding: Dp get() = size16
val Dimensions.subtitleHorizontalPadding: Dp get() = size16
val Dimensions.rowHorizontalPadding: Dp get() = size16
val Dimensions.titleBottomPadding: Dp get() = size8
val Dimensions.bannerSpacing: Dp get() = size8
val Dimensions.bannerMinHeight: Dp get() = size48
val Dimensions.progressTextTopPadding: Dp get() = size16
val Dimensions.medium: Dp get() = size16
val Dimensions.large: Dp get() = size24
val Dimensions.extraLarge: Dp get() = size32
val Dimensions.promptContentBottomPadding: Dp get() = size24
val Dimensions.promptIconTopPadding: Dp get() = size48
val Dimensions.promptSpacerTopPadding: Dp get() = size16
val Dimensions.promptBannerTopPadding: Dp get() = size8
val Dimensions.promptBannerHorizontalPadding: Dp get() = size16
val Dimensions.poweredByBottomPadding: Dp get() = size16
val AppTypography.promptTitleStyle: TextStyle get() = title01
val AppTypography.bannerTextStyle: TextStyle get() = body02
val Dimensions.dateFieldWidth: Dp get() = size48
/**
 * These follow other AppColors fields, not Brand: highlight reads secondaryText, subtle reads
 * onSurface, surfaceColor reads divider.
 */
val AppColors.highlight: Color get() = secondaryText
val AppColors.subtle: Color get() = onSurface
val AppColors.surfaceColor: Color get() = divider

/**
 * Independent of Dimensions: medium equals size16 only because both defaults say 16.dp; changing
 * one leaves the other.
 */
data class Spacing(
    val horizontalPadding: Dp = 16.dp,
    val verticalPadding: Dp = 12.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
    val large: Dp = 24.dp,
)

val appColors: AppColors
    @Composable @ReadOnlyComposable get() = AppTheme.LocalColors.current
val appSpacing: Spacing
    @Composable @ReadOnlyComposable get() = AppTheme.spacing
