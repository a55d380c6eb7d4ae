/*
 * A Compose modifier node that measures its child with unchanged constraints and takes the child's
 * size as its own. It places the child at the origin inside a graphics layer configured by
 * layerBlock. The public layer fields hold properties such as scale, rotation, shadow and clip,
 * but in this code only toString reads them. Measuring uses layerBlock alone.
 */
package app.graphics

import androidx.compose.ui.Modifier
import layout.MeasureResult
import layout.MeasureScope
import layout.Measurable
import node.MeasuringNode

class SimpleGraphicsLayerModifier : Modifier.Node(),
    MeasuringNode {

    /**
     * Every field starts at zero, false or null until something assigns it.
     */
    var scaleX: Float = 0f
    var scaleY: Float = 0f
    var alpha: Float = 0f
    var translationX: Float = 0f
    var translationY: Float = 0f
    var shadowElevation: Float = 0f
    var rotationX: Float = 0f
    var rotationY: Float = 0f
    var rotationZ: Float = 0f
    var cameraDistance: Float = 0f
    /**
     * transformOrigin and the two shadow colors are packed into Longs, which toString decodes
     * through TransformOrigin.asString and Color.asString.
     */
    var transformOrigin: Long = 0L
    var shape: Shape? = null
    var clip: Boolean = false

    var ambientShadowColor: Long = 0L
    var spotShadowColor: Long = 0L

    var compositingStrategy: Int = 0

    var layerBlock: DrawScopeConfigurator? = null

    override fun measure(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Long
    ): MeasureResult {
        // The constraints pass straight through, so a child measured at 100x40 gives a 100x40
        // layout.
        val placeable = measurable.measure(constraints)
        return scope.layout(
            width = placeable.width,
            height = placeable.height,
            alignmentLines = emptyMap()
        ) {
            // layerBlock is passed on as it is, even when it is null.
            placeable.placeWithLayer(
                0,
                0,
                layerBlock = layerBlock
            )
        }
    }

    override fun T0(): Boolean {
        return false
    }

    override fun toString(): String {
        return "SimpleGraphicsLayerModifier(scaleX=$scaleX, scaleY=$scaleY, alpha = $alpha, " +
                "translationX=$translationX, translationY=$translationY, " +
                "shadowElevation=$shadowElevation, " +
                "rotationX=$rotationX, rotationY=$rotationY, rotationZ=$rotationZ, " +
                "cameraDistance=$cameraDistance, " +
                "transformOrigin=${TransformOrigin.asString(transformOrigin)}, " +
                "shape=$shape, " +
                "clip=$clip, " +
                "renderEffect=${null}, " +
                "ambientShadowColor=${Color.asString(ambientShadowColor)}, " +
                "spotShadowColor=${Color.asString(spotShadowColor)}, " +
                "compositingStrategy=CompositingStrategy(value=$compositingStrategy)" +
                ")"
    }
}
