/*
 * Draws a price such as £12.99 as one centred Text whose parts carry different styles. The
 * currency symbol and the dot with the fraction use the smaller fraction style and are lifted by a
 * baseline shift, while the whole amount sits on the baseline in the decimal style. Only size,
 * font style and family are copied from each TextStyle, and the colour comes from one shared
 * parameter.
 */
package app.compose.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import app.theme.AppTheme

@Composable
fun drawPrice(
    decimalAmount: String,
    fractionAmount: String,
    modifier: Modifier = Modifier,
    currencySymbol: String = "£",
    decimalAlignment: VerticalAlignment = VerticalAlignment.CENTER,
    fractionAlignment: VerticalAlignment = VerticalAlignment.CENTER,
    color: Color = AppTheme.extendedColors.priceColor,
    decimalStyle: TextStyle = AppTheme.typography.num02,
    fractionStyle: TextStyle = AppTheme.typography.caption01,
) {
    val annotateText = buildAnnotatedString {
        // The symbol's shift follows decimalAlignment, not fractionAlignment, so the symbol is
        // placed relative to the whole amount.
        withStyle(
            SpanStyle(
                color = color,
                fontSize = fractionStyle.fontSize,
                fontStyle = fractionStyle.fontStyle,
                fontFamily = fractionStyle.fontFamily,
                baselineShift = BaselineShift(alignmentFactor(decimalAlignment))
            )
        ) {
            append(currencySymbol)
        }

        withStyle(
            SpanStyle(
                color = color,
                fontSize = decimalStyle.fontSize,
                fontStyle = decimalStyle.fontStyle,
                fontFamily = decimalStyle.fontFamily,
            )
        ) {
            append(decimalAmount)
        }

        withStyle(
            SpanStyle(
                color = color,
                fontSize = fractionStyle.fontSize,
                fontStyle = fractionStyle.fontStyle,
                fontFamily = fractionStyle.fontFamily,
                baselineShift = BaselineShift(alignmentFactor(fractionAlignment))
            )
        ) {
            // The dot is always added, so an empty fractionAmount still leaves a trailing dot:
            // "12" and "" give £12.
            append(".")
            append(fractionAmount)
        }
    }

    Text(
        text = annotateText,
        modifier = modifier,
        textAlign = TextAlign.Center
    )
}

enum class VerticalAlignment {
    TOP,
    CENTER,
    BOTTOM
}

/**
 * Helper to convert VerticalAlignment to a baseline shift factor
 */
fun alignmentFactor(alignment: VerticalAlignment): Float = when (alignment) {
    // The factor is the BaselineShift multiplier: 1.0 lifts the span by a full font ascent, 0.4 by
    // under half of one, and 0.0 leaves it on the shared baseline.
    VerticalAlignment.TOP -> 1.0f
    VerticalAlignment.CENTER -> 0.4f
    VerticalAlignment.BOTTOM -> 0.0f
}
