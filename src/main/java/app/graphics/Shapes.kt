/*
 * Provides a shared rectangle Shape whose outline covers the whole given size from the origin,
 * ignoring layout direction and density.
 */
package app.graphics

import app.geometry.Offset
import app.geometry.Size2
import app.rect.rectOf
import app.unit.Density
import app.unit.LayoutDirection

object Shapes {
    val rectangle: Shape = object : Shape {
        override fun createOutline(size: Size2, layoutDirection: LayoutDirection, density: Density): Outline {
            return Outline.Rectangle(rectOf(Offset.Zero, size))
        }

        override fun toString(): String = "RectangleShape"
    }
}
