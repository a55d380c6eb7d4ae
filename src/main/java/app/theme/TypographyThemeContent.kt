/*
 * Reads about thirty text styles from resources, builds one AppTypography from them, and composes
 * ThemedScaffoldContent inside AppTheme.ProvideTypography with that typography. Each style's size
 * and line height come from dimenSp, which reads a dimension and converts it to sp with the
 * current density. Its letter spacing comes from dimenValue, which takes the bare number and later
 * treats it as sp. Its font comes from a font resource, except for the two card number styles,
 * which share one family. All reads and FontFamily objects are made again on every composition of
 * TypographyThemeContent, since none of them is remembered, so every value follows the current
 * configuration's resources.
 */
package app.theme

import androidx.annotation.DimenRes
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import jaja.asda.co.uk.R

/** Builds the app typography from dimension and font resources, then shows the themed content with it. */
@Composable
fun TypographyThemeContent(
    colorScheme: ColorScheme,
    content: @Composable () -> Unit
) {
    // fontFamily01Regular is the only family not tied to one style. Both cardNumber01 and
    // cardNumber02 use it, and they are the only two styles that also set fontWeight and fontStyle
    // explicitly. Changing this font changes both card number styles at once.
    val fontFamily01Regular = FontFamily(Font(R.font.forza_book))
    // Font size and line height go through the same two steps for every style. The dimension
    // is first read in dp, then converted to sp with the current density. Each style reads
    // three dimension resources named after it, for size, line height and letter spacing, plus
    // one font.
    val num01FontSize = dimenSp(R.dimen.num01FontSize)
    // dimenSp converts with Density.toSp, which takes the font scale out of a dp value. At font
    // scale 1.5, a 16dp line height becomes about 10.67sp, and that draws as 16dp again. Size and
    // line height therefore keep their resource dp size, whatever the user's font scale.
    val num01LineHeight = dimenSp(R.dimen.num01LineHeight)
    // Letter spacing takes two shapes in this method. From num01 through cardNumber01, the
    // plain value is turned into sp at once. From cardNumber02 onward, the raw value is kept and
    // turned into sp only when the style is built.
    val num01LetterSpacing = dimenValue(R.dimen.num01LetterSpacing).sp
    // Font(resId) wraps the font resource, and FontFamily holds that single font. The family is
    // built fresh here on each composition and is not shared with any other style.
    val fontFamilyNum01Regular = FontFamily(Font(R.font.num_01))

    val num02FontSize = dimenSp(R.dimen.num02FontSize)
    val num02LineHeight = dimenSp(R.dimen.num02LineHeight)
    // dimenValue drops the dp unit, and .sp then reads the bare number as sp. Unlike size and line
    // height, this spacing grows with the font scale. For example, a 0.5dp resource becomes
    // 0.5.sp, which draws at about 0.75dp when the font scale is 1.5.
    val num02LetterSpacing = dimenValue(R.dimen.num02LetterSpacing).sp
    val fontFamilyNum02Regular = FontFamily(Font(R.font.num_02))

    // These locals take the screenTitle01 prefix and read titleMainScreen01 resources, and they
    // feed the titleMainScreen01 field. The names differ, so a search for one name does not find
    // the others.
    val screenTitle01FontSize = dimenSp(R.dimen.titleMainScreen01FontSize)
    val screenTitle01LineHeight = dimenSp(R.dimen.titleMainScreen01LineHeight)
    val screenTitle01LetterSpacing = dimenValue(R.dimen.titleMainScreen01LetterSpacing).sp
    val screenTitle01FontFamily = FontFamily(Font(R.font.title_main_screen_01))

    // The title01 to title03 blocks follow the same pattern, and each reads its own font resource.
    // To add a style, you need three dimension resources, one font resource, a block like this
    // one, and a matching AppTypography entry below.
    val title01FontSize = dimenSp(R.dimen.title01FontSize)
    val title01LineHeight = dimenSp(R.dimen.title01LineHeight)
    val title01LetterSpacing = dimenValue(R.dimen.title01LetterSpacing).sp
    val title01FontFamily = FontFamily(Font(R.font.title_01))

    val title02FontSize = dimenSp(R.dimen.title02FontSize)
    val title02LineHeight = dimenSp(R.dimen.title02LineHeight)
    val title02LetterSpacing = dimenValue(R.dimen.title02LetterSpacing).sp
    val title02FontFamily = FontFamily(Font(R.font.title_02))

    val title03FontSize = dimenSp(R.dimen.title03FontSize)
    val title03LineHeight = dimenSp(R.dimen.title03LineHeight)
    val title03LetterSpacing = dimenValue(R.dimen.title03LetterSpacing).sp
    val title03FontFamily = FontFamily(Font(R.font.title_03))

    val subtitle01FontSize = dimenSp(R.dimen.subtitle01FontSize)
    val subtitle01LineHeight = dimenSp(R.dimen.subtitle01LineHeight)
    val subtitle01LetterSpacing = dimenValue(R.dimen.subtitle01LetterSpacing).sp
    val subtitle01FontFamily = FontFamily(Font(R.font.subtitle_01))

    val subtitle02FontSize = dimenSp(R.dimen.subtitle02FontSize)
    val subtitle02LineHeight = dimenSp(R.dimen.subtitle02LineHeight)
    val subtitle02LetterSpacing = dimenValue(R.dimen.subtitle02LetterSpacing).sp
    val subtitle02FontFamily = FontFamily(Font(R.font.subtitle_02))

    val input01FontSize = dimenSp(R.dimen.input01FontSize)
    val input01LineHeight = dimenSp(R.dimen.input01LineHeight)
    val input01LetterSpacing = dimenValue(R.dimen.input01LetterSpacing).sp
    val input01FontFamily = FontFamily(Font(R.font.input_01))

    val input02FontSize = dimenSp(R.dimen.input02FontSize)
    val input02LineHeight = dimenSp(R.dimen.input02LineHeight)
    val input02LetterSpacing = dimenValue(R.dimen.input02LetterSpacing).sp
    val input02FontFamily = FontFamily(Font(R.font.input_02))

    // These locals have the bodyParagraph01 prefix, but they read body01Paragraph resources and
    // feed the body01Paragraph field. They are separate from the body01 block just after them,
    // even though the names are close.
    val bodyParagraph01FontSize = dimenSp(R.dimen.body01ParagraphFontSize)
    val bodyParagraph01LineHeight = dimenSp(R.dimen.body01ParagraphLineHeight)
    val bodyParagraph01LetterSpacing = dimenValue(R.dimen.body01ParagraphLetterSpacing).sp
    val bodyParagraph01FontFamily = FontFamily(Font(R.font.body_01_paragraph))

    val body01FontSize = dimenSp(R.dimen.body01FontSize)
    val body01LineHeight = dimenSp(R.dimen.body01LineHeight)
    val body01LetterSpacing = dimenValue(R.dimen.body01LetterSpacing).sp
    val body01FontFamily = FontFamily(Font(R.font.body_01))

    val body01EmphasiseFontSize = dimenSp(R.dimen.body01EmphasiseFontSize)
    val body01EmphasiseLineHeight = dimenSp(R.dimen.body01EmphasiseLineHeight)
    val body01EmphasiseLetterSpacing = dimenValue(R.dimen.body01EmphasiseLetterSpacing).sp
    val body01EmphasiseFontFamily = FontFamily(Font(R.font.body_01_emphasise))

    val body02FontSize = dimenSp(R.dimen.body02FontSize)
    val body02LineHeight = dimenSp(R.dimen.body02LineHeight)
    val body02LetterSpacing = dimenValue(R.dimen.body02LetterSpacing).sp
    val body02FontFamily = FontFamily(Font(R.font.body_02))

    val body02EmphasiseFontSize = dimenSp(R.dimen.body02EmphasiseFontSize)
    val body02EmphasiseLineHeight = dimenSp(R.dimen.body02EmphasiseLineHeight)
    val body02EmphasiseLetterSpacing = dimenValue(R.dimen.body02EmphasiseLetterSpacing).sp
    val body02EmphasiseFontFamily = FontFamily(Font(R.font.body_02_emphasise))

    // The resource names and locals use buttonFullwidth, while the AppTypography field is
    // buttonFullWidth, with a capital W. Keep that spelling when you look for or rename this
    // style.
    val buttonFullwidthFontSize = dimenSp(R.dimen.buttonFullwidthFontSize)
    val buttonFullwidthLineHeight = dimenSp(R.dimen.buttonFullwidthLineHeight)
    val buttonFullwidthLetterSpacing = dimenValue(R.dimen.buttonFullwidthLetterSpacing).sp
    val buttonFullwidthFontFamily = FontFamily(Font(R.font.button_fullwidth))

    val buttonRegularFontSize = dimenSp(R.dimen.buttonRegularFontSize)
    val buttonRegularLineHeight = dimenSp(R.dimen.buttonRegularLineHeight)
    val buttonRegularLetterSpacing = dimenValue(R.dimen.buttonRegularLetterSpacing).sp
    val buttonRegularFontFamily = FontFamily(Font(R.font.button_regular))

    val buttonSmallFontSize = dimenSp(R.dimen.buttonSmallFontSize)
    val buttonSmallLineHeight = dimenSp(R.dimen.buttonSmallLineHeight)
    val buttonSmallLetterSpacing = dimenValue(R.dimen.buttonSmallLetterSpacing).sp
    val buttonSmallFontFamily = FontFamily(Font(R.font.button_small))

    val tag01FontSize = dimenSp(R.dimen.tag01FontSize)
    val tag01LineHeight = dimenSp(R.dimen.tag01LineHeight)
    val tag01LetterSpacing = dimenValue(R.dimen.tag01LetterSpacing).sp
    val tag01FontFamily = FontFamily(Font(R.font.tag_01))

    val buttonLinkFontSize = dimenSp(R.dimen.buttonLinkFontSize)
    val buttonLinkLineHeight = dimenSp(R.dimen.buttonLinkLineHeight)
    val buttonLinkLetterSpacing = dimenValue(R.dimen.buttonLinkLetterSpacing).sp
    val buttonLinkFontFamily = FontFamily(Font(R.font.button_link))

    val highlightedLinkFontSize = dimenSp(R.dimen.highlightedLinkFontSize)
    val highlightedLinkLineHeight = dimenSp(R.dimen.highlightedLinkLineHeight)
    val highlightedLinkLetterSpacing = dimenValue(R.dimen.highlightedLinkLetterSpacing).sp
    val highlightedLinkFontFamily = FontFamily(Font(R.font.highlighted_link))

    val smallLinkFontSize = dimenSp(R.dimen.smallLinkFontSize)
    val smallLinkLineHeight = dimenSp(R.dimen.smallLinkLineHeight)
    val smallLinkLetterSpacing = dimenValue(R.dimen.smallLinkLetterSpacing).sp
    // Each style is given exactly one font.
    val smallLinkFontFamily = FontFamily(Font(R.font.small_link))

    // cardNumber01 has no font line of its own. Its style entry uses fontFamily01Regular from the
    // top of the method, with FontWeight.Normal and FontStyle(0).
    val cardNumber01FontSize = dimenSp(R.dimen.cardNumber01FontSize)
    val cardNumber01LineHeight = dimenSp(R.dimen.cardNumber01LineHeight)
    // Here the spacing is already a TextUnit, so its style entry uses it directly. Adding .sp
    // there would not compile, because the sp extension exists for Int, Float and Double but not
    // for TextUnit.
    val cardNumber01LetterSpacing = dimenValue(R.dimen.cardNumber01LetterSpacing).sp

    // cardNumber02 also reads no font, and it shares fontFamily01Regular with cardNumber01. Its
    // block is the point where letter spacing moves from a TextUnit local to a raw Float local.
    val cardNumber02FontSize = dimenSp(R.dimen.cardNumber02FontSize)
    val cardNumber02LineHeight = dimenSp(R.dimen.cardNumber02LineHeight)
    // This letter spacing and those after it stay raw here. Each is converted by
    // .sp at its TextStyle entry below, so removing that call there would
    // pass the unconverted value into the style.
    val cardNumber02LetterSpacing = dimenValue(R.dimen.cardNumber02LetterSpacing)

    val cardName01FontSize = dimenSp(R.dimen.cardName01FontSize)
    val cardName01LineHeight = dimenSp(R.dimen.cardName01LineHeight)
    // Converting with .sp at this line or at the style entry gives the same TextUnit. The only
    // difference is the local's type: Float from here onward, and TextUnit in the blocks above
    // cardNumber02. Code that uses one of these locals directly must allow for which shape it has.
    val cardName01LetterSpacing = dimenValue(R.dimen.cardName01LetterSpacing)
    val cardName01FontFamily = FontFamily(Font(R.font.card_name_01))

    // Each resource id here is fixed when the app is built. If a dimension has no value for the
    // current configuration, the lookup inside dimensionResource throws instead of using a
    // default.
    val label01FontSize = dimenSp(R.dimen.label01FontSize)
    val label01LineHeight = dimenSp(R.dimen.label01LineHeight)
    val label01LetterSpacing = dimenValue(R.dimen.label01LetterSpacing)
    val label01FontFamily = FontFamily(Font(R.font.label_01))
    val caption01FontSize = dimenSp(R.dimen.caption01FontSize)
    val caption01LineHeight = dimenSp(R.dimen.caption01LineHeight)
    val caption01LetterSpacing = dimenValue(R.dimen.caption01LetterSpacing)
    val caption01FontFamily = FontFamily(Font(R.font.caption_01))

    // footnote01, micro01 and micro02 keep the raw-Float spacing shape. A spacing resource of zero
    // gives 0.sp, which adds no spacing beyond the font's own.
    val footnote01FontSize = dimenSp(R.dimen.footnote01FontSize)
    val footnote01LineHeight = dimenSp(R.dimen.footnote01LineHeight)
    val footnote01LetterSpacing = dimenValue(R.dimen.footnote01LetterSpacing)
    val footnote01FontFamily = FontFamily(Font(R.font.footnote_01))

    val micro01FontSize = dimenSp(R.dimen.micro01FontSize)
    val micro01LineHeight = dimenSp(R.dimen.micro01LineHeight)
    val micro01LetterSpacing = dimenValue(R.dimen.micro01LetterSpacing)
    val micro01FontFamily = FontFamily(Font(R.font.micro_01))

    val micro02FontSize = dimenSp(R.dimen.micro02FontSize)
    val micro02LineHeight = dimenSp(R.dimen.micro02LineHeight)
    val micro02LetterSpacing = dimenValue(R.dimen.micro02LetterSpacing)
    val micro02FontFamily = FontFamily(Font(R.font.micro_02))

    // fallback01 is built the same way as the other styles. Nothing in this method uses it to fill
    // in a value that is missing elsewhere.
    val fallback01FontSize = dimenSp(R.dimen.fallback01FontSize)
    val fallback01LineHeight = dimenSp(R.dimen.fallback01LineHeight)
    val fallback01LetterSpacing = dimenValue(R.dimen.fallback01LetterSpacing)
    val fallback01FontFamily = FontFamily(Font(R.font.fallback_01))

    // Each AppTypography field gets one TextStyle built from the values read above for the
    // same style. Size, line height and the families share types with their neighbours, so a
    // swapped size and line height, or a family taken from the wrong block, would still
    // compile.
    val typography = AppTypography(
        num01 = TextStyle(
            fontSize = num01FontSize,
            fontFamily = fontFamilyNum01Regular,
            letterSpacing = num01LetterSpacing,
            lineHeight = num01LineHeight
        ),
        num02 = TextStyle(
            fontSize = num02FontSize,
            fontFamily = fontFamilyNum02Regular,
            letterSpacing = num02LetterSpacing,
            lineHeight = num02LineHeight
        ),
        titleMainScreen01 = TextStyle(
            fontSize = screenTitle01FontSize,
            fontFamily = screenTitle01FontFamily,
            letterSpacing = screenTitle01LetterSpacing,
            lineHeight = screenTitle01LineHeight
        ),
        title01 = TextStyle(
            fontSize = title01FontSize,
            fontFamily = title01FontFamily,
            letterSpacing = title01LetterSpacing,
            lineHeight = title01LineHeight
        ),
        title02 = TextStyle(
            fontSize = title02FontSize,
            fontFamily = title02FontFamily,
            letterSpacing = title02LetterSpacing,
            lineHeight = title02LineHeight
        ),
        title03 = TextStyle(
            fontSize = title03FontSize,
            fontFamily = title03FontFamily,
            letterSpacing = title03LetterSpacing,
            lineHeight = title03LineHeight
        ),
        subtitle01 = TextStyle(
            fontSize = subtitle01FontSize,
            fontFamily = subtitle01FontFamily,
            letterSpacing = subtitle01LetterSpacing,
            lineHeight = subtitle01LineHeight
        ),
        subtitle02 = TextStyle(
            fontSize = subtitle02FontSize,
            fontFamily = subtitle02FontFamily,
            letterSpacing = subtitle02LetterSpacing,
            lineHeight = subtitle02LineHeight
        ),
        input01 = TextStyle(
            fontSize = input01FontSize,
            fontFamily = input01FontFamily,
            letterSpacing = input01LetterSpacing,
            lineHeight = input01LineHeight
        ),
        input02 = TextStyle(
            fontSize = input02FontSize,
            fontFamily = input02FontFamily,
            letterSpacing = input02LetterSpacing,
            lineHeight = input02LineHeight
        ),
        body01Paragraph = TextStyle(
            fontSize = bodyParagraph01FontSize,
            fontFamily = bodyParagraph01FontFamily,
            letterSpacing = bodyParagraph01LetterSpacing,
            lineHeight = bodyParagraph01LineHeight
        ),
        body01 = TextStyle(
            fontSize = body01FontSize,
            fontFamily = body01FontFamily,
            letterSpacing = body01LetterSpacing,
            lineHeight = body01LineHeight
        ),
        body01Emphasise = TextStyle(
            fontSize = body01EmphasiseFontSize,
            fontFamily = body01EmphasiseFontFamily,
            letterSpacing = body01EmphasiseLetterSpacing,
            lineHeight = body01EmphasiseLineHeight
        ),
        body02 = TextStyle(
            fontSize = body02FontSize,
            fontFamily = body02FontFamily,
            letterSpacing = body02LetterSpacing,
            lineHeight = body02LineHeight
        ),
        body02Emphasise = TextStyle(
            fontSize = body02EmphasiseFontSize,
            fontFamily = body02EmphasiseFontFamily,
            letterSpacing = body02EmphasiseLetterSpacing,
            lineHeight = body02EmphasiseLineHeight
        ),
        buttonFullWidth = TextStyle(
            fontSize = buttonFullwidthFontSize,
            fontFamily = buttonFullwidthFontFamily,
            letterSpacing = buttonFullwidthLetterSpacing,
            lineHeight = buttonFullwidthLineHeight
        ),
        buttonRegular = TextStyle(
            fontSize = buttonRegularFontSize,
            fontFamily = buttonRegularFontFamily,
            letterSpacing = buttonRegularLetterSpacing,
            lineHeight = buttonRegularLineHeight
        ),
        buttonSmall = TextStyle(
            fontSize = buttonSmallFontSize,
            fontFamily = buttonSmallFontFamily,
            letterSpacing = buttonSmallLetterSpacing,
            lineHeight = buttonSmallLineHeight
        ),
        tag01 = TextStyle(
            fontSize = tag01FontSize,
            fontFamily = tag01FontFamily,
            letterSpacing = tag01LetterSpacing,
            lineHeight = tag01LineHeight
        ),
        buttonLink = TextStyle(
            fontSize = buttonLinkFontSize,
            fontFamily = buttonLinkFontFamily,
            letterSpacing = buttonLinkLetterSpacing,
            lineHeight = buttonLinkLineHeight
        ),
        highlightedLink = TextStyle(
            fontSize = highlightedLinkFontSize,
            fontFamily = highlightedLinkFontFamily,
            letterSpacing = highlightedLinkLetterSpacing,
            lineHeight = highlightedLinkLineHeight
        ),
        smallLink = TextStyle(
            fontSize = smallLinkFontSize,
            fontFamily = smallLinkFontFamily,
            letterSpacing = smallLinkLetterSpacing,
            lineHeight = smallLinkLineHeight
        ),
        cardNumber01 = TextStyle(
            fontSize = cardNumber01FontSize,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle(0),
            fontFamily = fontFamily01Regular,
            letterSpacing = cardNumber01LetterSpacing,
            lineHeight = cardNumber01LineHeight
        ),
        cardNumber02 = TextStyle(
            fontSize = cardNumber02FontSize,
            fontWeight = FontWeight.Normal,
            fontStyle = FontStyle(0),
            fontFamily = fontFamily01Regular,
            letterSpacing = cardNumber02LetterSpacing.sp,
            lineHeight = cardNumber02LineHeight
        ),
        cardName01 = TextStyle(
            fontSize = cardName01FontSize,
            fontFamily = cardName01FontFamily,
            letterSpacing = cardName01LetterSpacing.sp,
            lineHeight = cardName01LineHeight
        ),
        label01 = TextStyle(
            fontSize = label01FontSize,
            fontFamily = label01FontFamily,
            letterSpacing = label01LetterSpacing.sp,
            lineHeight = label01LineHeight
        ),
        caption01 = TextStyle(
            fontSize = caption01FontSize,
            fontFamily = caption01FontFamily,
            letterSpacing = caption01LetterSpacing.sp,
            lineHeight = caption01LineHeight
        ),
        footnote01 = TextStyle(
            fontSize = footnote01FontSize,
            fontFamily = footnote01FontFamily,
            letterSpacing = footnote01LetterSpacing.sp,
            lineHeight = footnote01LineHeight
        ),
        micro01 = TextStyle(
            fontSize = micro01FontSize,
            fontFamily = micro01FontFamily,
            letterSpacing = micro01LetterSpacing.sp,
            lineHeight = micro01LineHeight
        ),
        micro02 = TextStyle(
            fontSize = micro02FontSize,
            fontFamily = micro02FontFamily,
            letterSpacing = micro02LetterSpacing.sp,
            lineHeight = micro02LineHeight
        ),
        fallback01 = TextStyle(
            fontSize = fallback01FontSize,
            fontFamily = fallback01FontFamily,
            letterSpacing = fallback01LetterSpacing.sp,
            lineHeight = fallback01LineHeight
        )
    )
    // The finished typography is provided around ThemedScaffoldContent, which receives the
    // colour scheme and content given here without change.
    AppTheme.ProvideTypography(typography) {
        // ThemedScaffoldContent is called inside the ProvideTypography lambda, so it runs only
        // after every style has been built, and it runs within whatever that call sets up.
        // colorScheme and content are passed straight through. Moving this call outside the lambda
        // would compose the scaffold without this typography.
        ThemedScaffoldContent(colorScheme = colorScheme, content = content)
    }
}

/** A dimension resource in sp (font size, line height). */
@Composable
private fun dimenSp(@DimenRes id: Int): TextUnit = with(LocalDensity.current) { dimensionResource(id).toSp() }

/** The plain number of a dimension resource (letter spacing, taken as sp). */
@Composable
private fun dimenValue(@DimenRes id: Int): Float = dimensionResource(id).value
