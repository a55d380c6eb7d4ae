/*
 * A Style backed by a shader brush with its own opacity; its packed size is always unspecified,
 * and fallback and merging are handed to shared StyleDefaults helpers.
 */
package graphics.style

import app.graphics.Brush
import app.graphics.ShaderBrush
import app.graphics.SizeConstants
import com.google.android.gms.internal.measurement.StyleDefaults

data class BrushStyle(
    internal val value: ShaderBrush,
    /** A value of the alpha representing the opacity of the [Brush] **/
    override val alpha: Float
) : Style {

    override val packedUnspecified: Long
        get() = SizeConstants.UNSPECIFIED

    /**
     * Returns the wrapped shader brush, so it is never null here.
     */
    override val brush: Brush?
        get() = value

    override fun takeOrElse(block: () -> Style): Style = StyleDefaults.takeOrElse(this, block)
    override fun merge(other: Style): Style = StyleDefaults.merge(this, other)
}
