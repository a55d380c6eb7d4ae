/*
 * Draws a decorative vector icon centred inside a filled circle that can also carry a border.
 * Colours and spacings default to the theme's composition locals. The background and border cover
 * the outer bounds, and the icon sits inset by both padding values.
 */
package app.compose.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.LocalDimensions
import app.theme.LocalExtendedColors

@Composable
fun PainterIcon(
    icon : ImageVector,
    modifier : Modifier = Modifier,
    backgroundColor : Color = LocalExtendedColors.current.surface,
    padding : Dp = LocalDimensions.current.size44,
    borderWidth : Dp = 0.dp,
    borderColor : Color = LocalExtendedColors.current.surface,
    tint : Color = LocalExtendedColors.current.iconTint,
    iconPadding : Dp = LocalDimensions.current.size24
) {
    // Background and border are applied before padding, so the circle fills the whole box and
    // padding only pushes the icon inward. For example, padding 8dp plus iconPadding 4dp insets
    // the glyph 12dp from each edge.
    Box(
        modifier = modifier
            .background(backgroundColor, CircleShape)
            .border(
                width = borderWidth,
                brush = SolidColor(borderColor),
                shape = CircleShape
            )
            .padding(padding),
        contentAlignment = Alignment.Center
    ) {
        // A null contentDescription marks the icon as decorative, so accessibility services skip
        // it.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.padding(iconPadding),
            tint = tint
        )
    }
}
