/*
 * Paints with a Shader made by the subclass and cached for one size. applyTo reuses the cached
 * shader while the size matches, builds and stores a new one when it changes, and drops the cache
 * for an empty size. It then sets the Paint's color to the default, plus its shader and alpha.
 */
package app.graphics

import android.graphics.Shader
import app.geometry.Size2

abstract class ShaderBrush : Brush() {
    var shader: Shader? = null
    var shaderSize: Size2 = Size2.Unspecified

    abstract fun createShader(): Shader

    override fun applyTo(alpha: Float, size: Size2, p: Paint) {
        val shader = shader
            .takeIf { shaderSize == size }
            ?: run {
                // An empty size drops the cached shader instead of creating one
                if (size.isEmpty()) {
                    this.shader = null
                    shaderSize = Size2.Unspecified
                    null
                } else {
                    createShader()
                        .also {
                            this.shader = it
                            shaderSize = size
                        }
                }
            }
        // Each Paint property is written only when its value differs.
        if (p.color != Color.Default) p.color = Color.Default
        if (p.shader != shader) p.shader = shader
        if (p.alpha != alpha) p.alpha = alpha
    }
}
