/*
 * Shows a single line of centred text on a circular-shaped background, outlined with a border
 * whose width comes from the theme's size1 dimension. Unlike PainterIcon, this padding is applied
 * before the background, so it acts as a margin outside the coloured shape.
 */
package app.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import app.theme.LocalColorScheme
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors

@Composable
fun StyledText(
    text : String,
    backgroundColor : Color,
    modifier : Modifier = Modifier,
    borderColor: Color = Color.Black,
    textColor: Color = LocalExtendedColors.current.text,
    padding : Dp = LocalDimensions.current.size44,
    style : TextStyle = LocalColorScheme.current.micro02
) {

    // CircleShape rounds each corner by half the shorter side, so a box wider than it is tall
    // becomes a pill. Using the same shape for background and border keeps their edges aligned.
    val shape = CircleShape

    Box(
        modifier = modifier
            .padding(padding)
            .background(backgroundColor, shape)
            .border(
                width = LocalDimensions.current.size1,
                brush = SolidColor(borderColor),
                shape = shape
            ),
        contentAlignment = Alignment.Center
    ) {
        // maxLines = 1 keeps the label on one line, so longer text is cut off rather than
        // wrapping.
        Text(
            text = text,
            color = textColor,
            style = style,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}
