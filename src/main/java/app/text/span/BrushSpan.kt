/*
 * Character span that sets the text alpha and a brush shader on the paint.
 */
package app.text.span

import android.graphics.Shader
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import app.geometry.Size
import app.graphics.ShaderBrush
import kotlin.math.roundToInt

class BrushSpan(val brush: ShaderBrush, val alpha: Float) : CharacterStyle(), UpdateAppearance {

  private var cachedShader: Pair<Size, Shader>? = null

  var color = Size.Unspecified

  override fun updateDrawState(textPaint: TextPaint) {
    // Alpha is clamped to 0..1 and scaled to 0..255, so 0.5 gives 128. NaN leaves the paint's
    // alpha unchanged.
    if (!alpha.isNaN()) textPaint.alpha = (alpha.coerceIn(0f, 1f) * 255f).roundToInt()

    when (color) {
      // Unspecified returns here, leaving the paint's shader untouched.
      Size.Unspecified -> return
      else -> {
        val shader = when {
          // The cached shader is reused while color equals the cached size; any other value
          // creates a new shader.
          cachedShader?.first == color -> cachedShader!!.second
          else -> brush.createShader()
        }

        textPaint.shader = shader
        cachedShader = color to shader
      }
    }
  }
}
