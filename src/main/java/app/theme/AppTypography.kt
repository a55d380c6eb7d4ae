/*
 * Holds the named text styles that the app's theme gives its composables, with one immutable value
 * per role, such as numbers, titles, body text, buttons, links, card details, captions and a
 * fallback. Because it is a data class, a variant can be made with copy by overriding only the
 * roles that differ.
 */
package app.theme

import androidx.compose.ui.text.TextStyle

/**
 * Every style defaults to TextStyle.Default, so an instance built without arguments is valid and
 * any role left unset renders with the default Compose text style.
 */
data class AppTypography(
    val num01: TextStyle = TextStyle.Default,
    val num02: TextStyle = TextStyle.Default,
    val titleMainScreen01: TextStyle = TextStyle.Default,
    val title01: TextStyle = TextStyle.Default,
    val title02: TextStyle = TextStyle.Default,
    val title03: TextStyle = TextStyle.Default,
    val subtitle01: TextStyle = TextStyle.Default,
    val subtitle02: TextStyle = TextStyle.Default,
    val input01: TextStyle = TextStyle.Default,
    val input02: TextStyle = TextStyle.Default,
    val body01Paragraph: TextStyle = TextStyle.Default,
    val body01: TextStyle = TextStyle.Default,
    val body01Emphasise: TextStyle = TextStyle.Default,
    val body02: TextStyle = TextStyle.Default,
    val body02Emphasise: TextStyle = TextStyle.Default,
    val buttonFullWidth: TextStyle = TextStyle.Default,
    val buttonRegular: TextStyle = TextStyle.Default,
    val buttonSmall: TextStyle = TextStyle.Default,
    val tag01: TextStyle = TextStyle.Default,
    val buttonLink: TextStyle = TextStyle.Default,
    val highlightedLink: TextStyle = TextStyle.Default,
    val smallLink: TextStyle = TextStyle.Default,
    val cardNumber01: TextStyle = TextStyle.Default,
    val cardNumber02: TextStyle = TextStyle.Default,
    val cardName01: TextStyle = TextStyle.Default,
    val label01: TextStyle = TextStyle.Default,
    val caption01: TextStyle = TextStyle.Default,
    val footnote01: TextStyle = TextStyle.Default,
    val micro01: TextStyle = TextStyle.Default,
    val micro02: TextStyle = TextStyle.Default,
    val fallback01: TextStyle = TextStyle.Default
)
