/*
 * Renders an ImageVector as a decorative image clipped to a circle, with padding left as empty
 * space outside the clip.
 */
package app.compose.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.Image
import app.theme.LocalDimensions

@Composable
fun VectorIcon(
    imageVector: ImageVector,
    modifier : Modifier = Modifier,
    padding : Dp = LocalDimensions.current.size44,
    contentScale: ContentScale = ContentScale.Fit
) {
    // Padding comes before clip, so the circle is cut from the area left after padding. With
    // ContentScale.Crop the image fills that area and its corners are trimmed. Fit scales the
    // image to lie within the box, where the circle may still cut its corners.
    Box(
        modifier = modifier
            .padding(padding)
            .clip(CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // rememberVectorPainter keeps the same painter across recompositions while the vector
        // stays unchanged.
        Image(
            painter = rememberVectorPainter(image = imageVector),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            alignment = Alignment.Center,
            contentScale = contentScale
        )
    }
}
