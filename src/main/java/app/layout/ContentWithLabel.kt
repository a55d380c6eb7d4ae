/*
 * Lays out a single childless node whose modifier chain carries the painter, alignment, scale,
 * alpha and colour filter in a Style element, with image semantics added only when a description
 * is given.
 */
package app.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.semantics.semantics

@Composable
fun ContentWithLabel(
    modifier: Modifier,
    painter: Painter,
    contentDescription: String?,
    alignment: Alignment,
    contentScale: ContentScale,
    alpha: Float,
    colorFilter: ColorFilter?,
) {
    // A null description leaves the caller's modifier unchanged, so no image role is set;
    // mergeDescendants is false, so this node does not absorb its children's semantics.
    val appliedContentDescriptionModifier =
        contentDescription?.let {
            modifier.semantics(mergeDescendants = false, properties = ContentDescriptionSetter(it))
        } ?: modifier
    val finalModifier =
        com.google.gson.internal.g_2.u(appliedContentDescriptionModifier).then(
            Style(
                painter,
                alignment,
                contentScale,
                alpha,
                colorFilter,
            ),
        )
    // No children are passed, and ContentMeasurePolicy sizes the node from the minimum constraints
    // only.
    Layout(
        measurePolicy = ContentMeasurePolicy,
        modifier = finalModifier,
    )
}
