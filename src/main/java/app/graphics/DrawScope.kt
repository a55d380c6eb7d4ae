/*
 * Holds drawing and layer settings as plain mutable fields, written one at a time through the
 * CardDetailsBindingBase setters, for example by DrawScopeConfigurator. Each setter only stores
 * its argument, so a later read sees whatever was set last and call order matters only when two
 * setters share a field. Density and font scale are read from the density object, and both unit
 * conversions go through getDensity.
 */
package app.graphics

import app.unit.Density

class DrawScope : CardDetailsBindingBase {
    @JvmField
    var strokeWidth = 0f
    var left = 0f
    var top = 0f
    var right = 0f
    var bottom = 0f
    var radiusX: Float = 0f
    @JvmField
    var color: Long = 0L
    @JvmField
    var pivot: Long = 0L
    @JvmField
    var scaleX: Float = 0f
    @JvmField
    var scaleY: Float = 0f
    var rotation: Float = 0f
    @JvmField
    var translationX: Float = 0f
    @JvmField
    var size = 0L
    @JvmField
    var shape: Shape? = null
    @JvmField
    var clip = false
    @JvmField
    var blendMode = 0
    /**
     * Set by the owner before any density call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var density: Density

    override fun getDensity(): Float = density.density
    override fun getFontScale(): Float = density.fontScale
    /**
     * Does nothing, so calling it between other setters, as DrawScopeConfigurator does, changes no
     * state.
     */
    override fun applyEffects() {}
    /**
     * Scales by the current density: with density 2.5, 4f becomes 10f.
     */
    override fun toPxFromFloat(value: Float): Float = value * getDensity()
    /**
     * Inverse of toPxFromFloat: with density 2.5, 10f becomes 4f; a density of zero gives
     * Infinity, or NaN for 0f.
     */
    override fun toDpFromPx(px: Float) = px / getDensity()
    override fun setAlpha(alpha: Float) {
        top = alpha
    }

    override fun setCameraDistance(cameraDistance: Float) {
        translationX = cameraDistance
    }

    override fun setRotationZ(rotationZ: Float) {
        rotation = rotationZ
    }

    override fun setTranslationY(translationY: Float) {
        bottom = translationY
    }

    override fun setTranslationX(translationX: Float) {
        right = translationX
    }

    override fun setScaleY(scaleY: Float) {
        left = scaleY
    }

    override fun setBlendMode(blendMode: Int) {
        this.blendMode = blendMode
    }

    override fun setClip(clip: Boolean) {
        this.clip = clip
    }

    override fun setShape(shape: Shape) {
        this.shape = shape
    }

    override fun setSize(size: Long) {
        this.size = size
    }

    override fun setColor(color: Long) {
        this.color = color
    }

    override fun setPivot(pivot: Long) {
        this.pivot = pivot
    }

    override fun setRadius(radius: Float) {
        radiusX = radius
    }

    override fun setScaleX(rotationX: Float) {
        scaleX = rotationX
    }

    override fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
    }

    override fun setRotationY(rotationY: Float) {
        scaleY = rotationY
    }
}
