package app.theme

import androidx.compose.material3.ColorScheme
import b2.HashableValue
import c60.DimenResources
import com.google.gson.internal.ResourceDimensions
import app.model.FontFamilies
import app.geometry.TextUnits
import font.typeface.FontFactory
import font.typeface.FontFamily
import font.typeface.FontStyle
import font.typeface.FontWeight
import jaja.asda.co.uk.R
import p0.Composer
import t60.ScanResultG
import fenralia.ComposableLambdas

/** Builds the app typography from dimension and font resources, then shows the themed content with it. */
class TypographyThemeContent(
    val colorScheme: ColorScheme,
    val content: (Composer, Int) -> Unit,
    val changed: Int
) : (Composer, Int) -> Unit {
    /**
     * This runs on every recomposition that is not skipped, and nothing is remembered between
     * passes. All of the resource reads and font families below are therefore redone each time.
     */
    override fun invoke(composer: Composer, value: Int) {
        // When the flag bits kept by the 0xb mask equal 2 and the composer reports that it may
        // skip, nothing here is rebuilt. The group is skipped and the typography provided on the
        // previous pass stays in effect.
        if ((value and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Every resource read and the whole AppTypography build sit inside this one replaceable
        // group. It must be closed by the endReplaceableGroup below on every path, so a return
        // added between the two would leave the composer unbalanced. The fixed key ties the group
        // to this call site across recompositions.
        composer.startReplaceableGroup(1596463711)
        // This family is shared, and only cardNumber01 and cardNumber02 use it. Both of those also
        // set FontWeight.Normal and FontStyle(0) explicitly, while every other style uses its own
        // family and leaves weight and style unset.
        val fontFamily01Regular = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(jaja.asda.co.uk.R.font.forza_book))))
        // Font size and line height go through the same two steps for every style. The dimension
        // is first read in dp through the composer, then converted with DimenResources.toSp. Each
        // style reads three dimension resources named after it, for size, line height and letter
        // spacing, plus one font.
        val num01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.num01FontSize, composer), composer)
        val num01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.num01LineHeight, composer), composer)
        // Letter spacing takes two shapes in this method. From num01 through cardNumber01, the
        // value from DimenResources.letterSpacing is packed at once with the same 4294967296L
        // constant. From cardNumber02 onward, the raw value is kept and turned into a text unit
        // with TextUnits.toTextUnit only when the style is built. A style moved between the two
        // halves must take the matching path in both places.
        val num01LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.num01LetterSpacing, composer))
        val fontFamilyNum01Regular = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.num_01))))

        val num02FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.num02FontSize, composer), composer)
        val num02LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.num02LineHeight, composer), composer)
        val num02LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.num02LetterSpacing, composer))
        val fontFamilyNum02Regular = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.num_02))))

        // The variables for this style are named screenTitle01, but the resources and the
        // AppTypography field use titleMainScreen01. Search by the resource name when changing it.
        val screenTitle01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.titleMainScreen01FontSize, composer), composer)
        val screenTitle01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.titleMainScreen01LineHeight, composer), composer)
        val screenTitle01LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.titleMainScreen01LetterSpacing, composer))
        val screenTitle01FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.title_main_screen_01))))

        val title01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.title01FontSize, composer), composer)
        val title01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.title01LineHeight, composer), composer)
        val title01LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.title01LetterSpacing, composer))
        val title01FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.title_01))))

        val title02FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.title02FontSize, composer), composer)
        val title02LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.title02LineHeight, composer), composer)
        val title02LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.title02LetterSpacing, composer))
        val title02FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.title_02))))

        val title03FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.title03FontSize, composer), composer)
        val title03LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.title03LineHeight, composer), composer)
        val title03LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.title03LetterSpacing, composer))
        val title03FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.title_03))))

        val subtitle01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.subtitle01FontSize, composer), composer)
        val subtitle01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.subtitle01LineHeight, composer), composer)
        val subtitle01LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.subtitle01LetterSpacing, composer))
        val subtitle01FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.subtitle_01))))

        val subtitle02FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.subtitle02FontSize, composer), composer)
        val subtitle02LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.subtitle02LineHeight, composer), composer)
        val subtitle02LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.subtitle02LetterSpacing, composer))
        val subtitle02FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.subtitle_02))))

        val input01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.input01FontSize, composer), composer)
        val input01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.input01LineHeight, composer), composer)
        val input01LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.input01LetterSpacing, composer))
        val input01FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.input_01))))

        val input02FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.input02FontSize, composer), composer)
        val input02LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.input02LineHeight, composer), composer)
        val input02LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.input02LetterSpacing, composer))
        val input02FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.input_02))))

        // The variables say bodyParagraph01 while the resources say body01Paragraph. Both refer to
        // the one style stored as body01Paragraph.
        val bodyParagraph01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.body01ParagraphFontSize, composer), composer)
        val bodyParagraph01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.body01ParagraphLineHeight, composer), composer)
        val bodyParagraph01LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.body01ParagraphLetterSpacing, composer))
        val bodyParagraph01FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.body_01_paragraph))))

        val body01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.body01FontSize, composer), composer)
        val body01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.body01LineHeight, composer), composer)
        val body01LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.body01LetterSpacing, composer))
        val body01FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.body_01))))

        val body01EmphasiseFontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.body01EmphasiseFontSize, composer), composer)
        val body01EmphasiseLineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.body01EmphasiseLineHeight, composer), composer)
        val body01EmphasiseLetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.body01EmphasiseLetterSpacing, composer))
        val body01EmphasiseFontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.body_01_emphasise))))

        val body02FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.body02FontSize, composer), composer)
        val body02LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.body02LineHeight, composer), composer)
        val body02LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.body02LetterSpacing, composer))
        val body02FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.body_02))))

        val body02EmphasiseFontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.body02EmphasiseFontSize, composer), composer)
        val body02EmphasiseLineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.body02EmphasiseLineHeight, composer), composer)
        val body02EmphasiseLetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.body02EmphasiseLetterSpacing, composer))
        val body02EmphasiseFontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.body_02_emphasise))))

        // The resources spell this style Fullwidth, while the AppTypography field is
        // buttonFullWidth.
        val buttonFullwidthFontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.buttonFullwidthFontSize, composer), composer)
        val buttonFullwidthLineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.buttonFullwidthLineHeight, composer), composer)
        val buttonFullwidthLetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.buttonFullwidthLetterSpacing, composer))
        val buttonFullwidthFontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.button_fullwidth))))

        val buttonRegularFontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.buttonRegularFontSize, composer), composer)
        val buttonRegularLineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.buttonRegularLineHeight, composer), composer)
        val buttonRegularLetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.buttonRegularLetterSpacing, composer))
        val buttonRegularFontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.button_regular))))

        val buttonSmallFontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.buttonSmallFontSize, composer), composer)
        val buttonSmallLineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.buttonSmallLineHeight, composer), composer)
        val buttonSmallLetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.buttonSmallLetterSpacing, composer))
        val buttonSmallFontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.button_small))))

        val tag01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.tag01FontSize, composer), composer)
        val tag01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.tag01LineHeight, composer), composer)
        val tag01LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.tag01LetterSpacing, composer))
        val tag01FontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.tag_01))))

        val buttonLinkFontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.buttonLinkFontSize, composer), composer)
        val buttonLinkLineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.buttonLinkLineHeight, composer), composer)
        val buttonLinkLetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.buttonLinkLetterSpacing, composer))
        val buttonLinkFontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.button_link))))

        val highlightedLinkFontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.highlightedLinkFontSize, composer), composer)
        val highlightedLinkLineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.highlightedLinkLineHeight, composer), composer)
        val highlightedLinkLetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.highlightedLinkLetterSpacing, composer))
        val highlightedLinkFontFamily = FontFamily(ScanResultG.asList(arrayOf(FontFactory.font(R.font.highlighted_link))))

        val smallLinkFontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.smallLinkFontSize, composer), composer)
        val smallLinkLineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.smallLinkLineHeight, composer), composer)
        val smallLinkLetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.smallLinkLetterSpacing, composer))
        // From here on, each family is made with FontFamilies.of on a single font instead of
        // wrapping a one-element array in FontFamily. Either way, each style is given exactly one
        // font.
        val smallLinkFontFamily = FontFamilies.of(FontFactory.font(R.font.small_link))

        val cardNumber01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.cardNumber01FontSize, composer), composer)
        val cardNumber01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.cardNumber01LineHeight, composer), composer)
        // cardNumber01 reads its own size, line height and letter spacing but no font. Its family
        // is fontFamily01Regular from the top of the method.
        val cardNumber01LetterSpacing = TextUnits.pack(4294967296L, DimenResources.letterSpacing(R.dimen.cardNumber01LetterSpacing, composer))

        val cardNumber02FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.cardNumber02FontSize, composer), composer)
        val cardNumber02LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.cardNumber02LineHeight, composer), composer)
        // This letter spacing and those after it stay raw here. Each is converted by
        // TextUnits.toTextUnit at its HashableValue entry below, so removing that call there would
        // pass the unconverted value into the style.
        val cardNumber02LetterSpacing = DimenResources.letterSpacing(R.dimen.cardNumber02LetterSpacing, composer)

        val cardName01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.cardName01FontSize, composer), composer)
        val cardName01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.cardName01LineHeight, composer), composer)
        val cardName01LetterSpacing = DimenResources.letterSpacing(R.dimen.cardName01LetterSpacing, composer)
        val cardName01FontFamily = FontFamilies.of(FontFactory.font(R.font.card_name_01))

        val label01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.label01FontSize, composer), composer)
        val label01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.label01LineHeight, composer), composer)
        val label01LetterSpacing = DimenResources.letterSpacing(R.dimen.label01LetterSpacing, composer)
        val label01FontFamily = FontFamilies.of(FontFactory.font(R.font.label_01))
        val caption01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.caption01FontSize, composer), composer)
        val caption01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.caption01LineHeight, composer), composer)
        val caption01LetterSpacing = DimenResources.letterSpacing(R.dimen.caption01LetterSpacing, composer)
        val caption01FontFamily = FontFamilies.of(FontFactory.font(R.font.caption_01))

        val footnote01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.footnote01FontSize, composer), composer)
        val footnote01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.footnote01LineHeight, composer), composer)
        val footnote01LetterSpacing = DimenResources.letterSpacing(R.dimen.footnote01LetterSpacing, composer)
        val footnote01FontFamily = FontFamilies.of(FontFactory.font(R.font.footnote_01))

        val micro01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.micro01FontSize, composer), composer)
        val micro01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.micro01LineHeight, composer), composer)
        val micro01LetterSpacing = DimenResources.letterSpacing(R.dimen.micro01LetterSpacing, composer)
        val micro01FontFamily = FontFamilies.of(FontFactory.font(R.font.micro_01))

        val micro02FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.micro02FontSize, composer), composer)
        val micro02LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.micro02LineHeight, composer), composer)
        val micro02LetterSpacing = DimenResources.letterSpacing(R.dimen.micro02LetterSpacing, composer)
        val micro02FontFamily = FontFamilies.of(FontFactory.font(R.font.micro_02))

        val fallback01FontSize = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.fallback01FontSize, composer), composer)
        val fallback01LineHeight = DimenResources.toSp(ResourceDimensions.getDimensionInDp(R.dimen.fallback01LineHeight, composer), composer)
        val fallback01LetterSpacing = DimenResources.letterSpacing(R.dimen.fallback01LetterSpacing, composer)
        val fallback01FontFamily = FontFamilies.of(FontFactory.font(R.font.fallback_01))

        // Each AppTypography field gets one HashableValue built from the values read above for the
        // same style. Size, line height and the families share types with their neighbours, so a
        // swapped size and line height, or a family taken from the wrong block, would still
        // compile.
        val typography = AppTypography(
            num01 = HashableValue(
                fontSizeIn = num01FontSize,
                fontFamilyIn = fontFamilyNum01Regular,
                letterSpacingIn = num01LetterSpacing,
                lineHeightIn = num01LineHeight
            ),
            num02 = HashableValue(
                fontSizeIn = num02FontSize,
                fontFamilyIn = fontFamilyNum02Regular,
                letterSpacingIn = num02LetterSpacing,
                lineHeightIn = num02LineHeight
            ),
            titleMainScreen01 = HashableValue(
                fontSizeIn = screenTitle01FontSize,
                fontFamilyIn = screenTitle01FontFamily,
                letterSpacingIn = screenTitle01LetterSpacing,
                lineHeightIn = screenTitle01LineHeight
            ),
            title01 = HashableValue(
                fontSizeIn = title01FontSize,
                fontFamilyIn = title01FontFamily,
                letterSpacingIn = title01LetterSpacing,
                lineHeightIn = title01LineHeight
            ),
            title02 = HashableValue(
                fontSizeIn = title02FontSize,
                fontFamilyIn = title02FontFamily,
                letterSpacingIn = title02LetterSpacing,
                lineHeightIn = title02LineHeight
            ),
            title03 = HashableValue(
                fontSizeIn = title03FontSize,
                fontFamilyIn = title03FontFamily,
                letterSpacingIn = title03LetterSpacing,
                lineHeightIn = title03LineHeight
            ),
            subtitle01 = HashableValue(
                fontSizeIn = subtitle01FontSize,
                fontFamilyIn = subtitle01FontFamily,
                letterSpacingIn = subtitle01LetterSpacing,
                lineHeightIn = subtitle01LineHeight
            ),
            subtitle02 = HashableValue(
                fontSizeIn = subtitle02FontSize,
                fontFamilyIn = subtitle02FontFamily,
                letterSpacingIn = subtitle02LetterSpacing,
                lineHeightIn = subtitle02LineHeight
            ),
            input01 = HashableValue(
                fontSizeIn = input01FontSize,
                fontFamilyIn = input01FontFamily,
                letterSpacingIn = input01LetterSpacing,
                lineHeightIn = input01LineHeight
            ),
            input02 = HashableValue(
                fontSizeIn = input02FontSize,
                fontFamilyIn = input02FontFamily,
                letterSpacingIn = input02LetterSpacing,
                lineHeightIn = input02LineHeight
            ),
            body01Paragraph = HashableValue(
                fontSizeIn = bodyParagraph01FontSize,
                fontFamilyIn = bodyParagraph01FontFamily,
                letterSpacingIn = bodyParagraph01LetterSpacing,
                lineHeightIn = bodyParagraph01LineHeight
            ),
            body01 = HashableValue(
                fontSizeIn = body01FontSize,
                fontFamilyIn = body01FontFamily,
                letterSpacingIn = body01LetterSpacing,
                lineHeightIn = body01LineHeight
            ),
            body01Emphasise = HashableValue(
                fontSizeIn = body01EmphasiseFontSize,
                fontFamilyIn = body01EmphasiseFontFamily,
                letterSpacingIn = body01EmphasiseLetterSpacing,
                lineHeightIn = body01EmphasiseLineHeight
            ),
            body02 = HashableValue(
                fontSizeIn = body02FontSize,
                fontFamilyIn = body02FontFamily,
                letterSpacingIn = body02LetterSpacing,
                lineHeightIn = body02LineHeight
            ),
            body02Emphasise = HashableValue(
                fontSizeIn = body02EmphasiseFontSize,
                fontFamilyIn = body02EmphasiseFontFamily,
                letterSpacingIn = body02EmphasiseLetterSpacing,
                lineHeightIn = body02EmphasiseLineHeight
            ),
            buttonFullWidth = HashableValue(
                fontSizeIn = buttonFullwidthFontSize,
                fontFamilyIn = buttonFullwidthFontFamily,
                letterSpacingIn = buttonFullwidthLetterSpacing,
                lineHeightIn = buttonFullwidthLineHeight
            ),
            buttonRegular = HashableValue(
                fontSizeIn = buttonRegularFontSize,
                fontFamilyIn = buttonRegularFontFamily,
                letterSpacingIn = buttonRegularLetterSpacing,
                lineHeightIn = buttonRegularLineHeight
            ),
            buttonSmall = HashableValue(
                fontSizeIn = buttonSmallFontSize,
                fontFamilyIn = buttonSmallFontFamily,
                letterSpacingIn = buttonSmallLetterSpacing,
                lineHeightIn = buttonSmallLineHeight
            ),
            tag01 = HashableValue(
                fontSizeIn = tag01FontSize,
                fontFamilyIn = tag01FontFamily,
                letterSpacingIn = tag01LetterSpacing,
                lineHeightIn = tag01LineHeight
            ),
            buttonLink = HashableValue(
                fontSizeIn = buttonLinkFontSize,
                fontFamilyIn = buttonLinkFontFamily,
                letterSpacingIn = buttonLinkLetterSpacing,
                lineHeightIn = buttonLinkLineHeight
            ),
            highlightedLink = HashableValue(
                fontSizeIn = highlightedLinkFontSize,
                fontFamilyIn = highlightedLinkFontFamily,
                letterSpacingIn = highlightedLinkLetterSpacing,
                lineHeightIn = highlightedLinkLineHeight
            ),
            smallLink = HashableValue(
                fontSizeIn = smallLinkFontSize,
                fontFamilyIn = smallLinkFontFamily,
                letterSpacingIn = smallLinkLetterSpacing,
                lineHeightIn = smallLinkLineHeight
            ),
            cardNumber01 = HashableValue(
                fontSizeIn = cardNumber01FontSize,
                fontWeightIn = FontWeight.Normal,
                fontStyleIn = FontStyle(0),
                fontFamilyIn = fontFamily01Regular,
                letterSpacingIn = cardNumber01LetterSpacing,
                lineHeightIn = cardNumber01LineHeight
            ),
            cardNumber02 = HashableValue(
                fontSizeIn = cardNumber02FontSize,
                fontWeightIn = FontWeight.Normal,
                fontStyleIn = FontStyle(0),
                fontFamilyIn = fontFamily01Regular,
                letterSpacingIn = TextUnits.toTextUnit(cardNumber02LetterSpacing),
                lineHeightIn = cardNumber02LineHeight
            ),
            cardName01 = HashableValue(
                fontSizeIn = cardName01FontSize,
                fontFamilyIn = cardName01FontFamily,
                letterSpacingIn = TextUnits.toTextUnit(cardName01LetterSpacing),
                lineHeightIn = cardName01LineHeight
            ),
            label01 = HashableValue(
                fontSizeIn = label01FontSize,
                fontFamilyIn = label01FontFamily,
                letterSpacingIn = TextUnits.toTextUnit(label01LetterSpacing),
                lineHeightIn = label01LineHeight
            ),
            caption01 = HashableValue(
                fontSizeIn = caption01FontSize,
                fontFamilyIn = caption01FontFamily,
                letterSpacingIn = TextUnits.toTextUnit(caption01LetterSpacing),
                lineHeightIn = caption01LineHeight
            ),
            footnote01 = HashableValue(
                fontSizeIn = footnote01FontSize,
                fontFamilyIn = footnote01FontFamily,
                letterSpacingIn = TextUnits.toTextUnit(footnote01LetterSpacing),
                lineHeightIn = footnote01LineHeight
            ),
            micro01 = HashableValue(
                fontSizeIn = micro01FontSize,
                fontFamilyIn = micro01FontFamily,
                letterSpacingIn = TextUnits.toTextUnit(micro01LetterSpacing),
                lineHeightIn = micro01LineHeight
            ),
            micro02 = HashableValue(
                fontSizeIn = micro02FontSize,
                fontFamilyIn = micro02FontFamily,
                letterSpacingIn = TextUnits.toTextUnit(micro02LetterSpacing),
                lineHeightIn = micro02LineHeight
            ),
            fallback01 = HashableValue(
                fontSizeIn = fallback01FontSize,
                fontFamilyIn = fallback01FontFamily,
                letterSpacingIn = TextUnits.toTextUnit(fallback01LetterSpacing),
                lineHeightIn = fallback01LineHeight
            )
        )
        // The group is closed before the theme call. ProvideTypography and the scaffold content
        // therefore compose after it and not inside it.
        composer.endReplaceableGroup()

        // The finished typography is provided around ThemedScaffoldContent, which receives the
        // colour scheme, content and changed value given to this class without change. The lambda
        // key keeps the wrapped content's identity stable across recompositions, and 48 is passed
        // as the changed flags for this call.
        AppTheme.ProvideTypography(
            typography,
            ComposableLambdas.composableLambda(
                composer,
                -394158369,
                ThemedScaffoldContent(
                    colorScheme = colorScheme,
                    content = content,
                    changed = changed
                )
            ),
            composer,
            48
        )
    }
}
