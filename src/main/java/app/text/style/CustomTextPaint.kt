package app.text.style

import android.graphics.Paint
import android.text.TextPaint
import app.geometry.Offset
import app.geometry.Size2
import app.graphics.Brush
import app.graphics.CodedEnum
import app.graphics.Color
import app.graphics.PaintWrapper
import app.graphics.ShaderBrush
import app.graphics.SolidColorBrush
import graphics.draw.DrawStyle
import graphics.draw.Fill
import graphics.draw.StrokeStyle
import graphics.style.TextDecorationStyle
import util.toArgb

/**
 * Keeps the last decoration, shadow and draw style so that repeated setters with an equal value
 * skip the paint updates.
 */
internal class CustomTextPaint(density: Float) : TextPaint(Paint.ANTI_ALIAS_FLAG) {

  init {
    this.density = density
  }

  val nativePaint = PaintWrapper(this)

  private var brush: DrawStyle? = null
  private var textDecoration: TextDecorationStyle = TextDecorationStyle.None
  private var shadow: CodedEnum = CodedEnum.None

  fun setTextDecoration(decoration: TextDecorationStyle?) {
    // A null argument leaves the current decoration in place; it does not clear it.
    decoration ?: return
    if (textDecoration != decoration) {
      textDecoration = decoration
      // Underline and strike-through are read independently, so a combined decoration turns on
      // both.
      isUnderlineText = textDecoration.contains(TextDecorationStyle.Underline)
      isStrikeThruText = textDecoration.contains(TextDecorationStyle.LineThrough)
    }
  }

  fun setShadow(newShadow: CodedEnum?) {
    newShadow ?: return
    if (shadow != newShadow) {
      shadow = newShadow
      if (shadow == CodedEnum.None) {
        clearShadowLayer()
      } else {
        val blurRadius = shadow.blurRadius
        // Android removes the shadow layer when the radius is 0, so a zero blur uses the smallest
        // positive float to keep a sharp shadow.
        setShadowLayer(
            if (blurRadius == 0f) Float.MIN_VALUE else blurRadius,
            Offset.getX(shadow.offset),
            Offset.getY(shadow.offset),
            shadow.color.toArgb()
        )
      }
    }
  }

  fun setBrush(style: DrawStyle?) {
    style ?: return
    if (brush != style) {
      brush = style
      // Fill is matched by identity with its single instance.
      if (style == Fill.instance) {
        // fill
        nativePaint.setStyle(0)
      } else if (style is StrokeStyle) {
        // stroke
        nativePaint.setStyle(1)
        nativePaint.apply {
          strokeWidth = style.width
          miterLimit = style.miter
          strokeCap = style.cap
          strokeJoin = style.join
          pathEffect = null
        }
      }
    }
  }

  /**
   * Applies a [Brush] to the paint.
   *
   * A [ShaderBrush] is applied only when [size] is specified, a [SolidColorBrush] only when its
   * color is specified; a null [brush] clears the shader.
   *
   * @param brush [Brush] to be applied to the paint
   * @param size The size of the drawing environment when applying [brush].
   * @param alpha Opacity to be applied to [brush]; NaN keeps the paint's current alpha.
   */
  fun applyBrush(brush: Brush?, size: Long, alpha: Float) {
    // A shader brush needs a known size to build its shader; with an unspecified size the current
    // shader is kept.
    val shaderReallocationNeeded = (brush is ShaderBrush && size != Size2.Unspecified)
    val solidColorAssignmentNeeded =
        (brush is SolidColorBrush && brush.color != Color.UnspecifiedColor)
    if (solidColorAssignmentNeeded || shaderReallocationNeeded) {
      // The non-null assertion holds because both flags above require a non-null brush.
      brush!!.applyTo(
          if (alpha.isNaN()) nativePaint.alpha else alpha.coerceIn(0f, 1f), size, nativePaint)
    } else if (brush == null) nativePaint.shader = null
  }
}
