/*
 * Copies values from a SimpleGraphicsLayerModifier state into any CardDetailsBindingBase scope by
 * calling its setters in a fixed order, with applyEffects called after setClip and before the
 * colors and blend mode.
 */
package app.graphics

class DrawScopeConfigurator(private val state: SimpleGraphicsLayerModifier) :
    (CardDetailsBindingBase) -> Unit {
    override fun invoke(scope: CardDetailsBindingBase) = scope.run {
        setStrokeWidth(state.scaleX)
        setScaleY(state.scaleY)
        setAlpha(state.alpha)
        setTranslationX(state.translationX)
        setTranslationY(state.translationY)
        setRadius(state.shadowElevation)
        setScaleX(state.rotationX)
        setRotationY(state.rotationY)
        setRotationZ(state.rotationZ)
        setCameraDistance(state.cameraDistance)
        setSize(state.transformOrigin)
        setShape(state.shape)
        setClip(state.clip)
        applyEffects()
        setColor(state.ambientShadowColor)
        setPivot(state.spotShadowColor)
        setBlendMode(state.compositingStrategy)
    }
}
