package graphics.vector

import android.graphics.PathMeasure
import app.graphics.AndroidPathMeasure
import app.graphics.Brush
import app.graphics.PathMeasureWrapper
import app.graphics.PathNode
import com.google.gson.internal.g_2
import graphics.draw.DrawScope
import graphics.draw.StrokeStyle
import graphics.draw.drawPath

/**
 * Painter that applies stroke or fill brushes onto a provided [sourcePath] according to the
 * provided [trimStart], [trimEnd], and [trimOffset] parameters
 */
internal class TrimPathPainter : IdvCache() {

    /**
     * Brush used for path fill operations.
     * This property should be left null to disable drawing as a fill operation
     */
    var fillBrush: Brush? = null

    /**
     * Transparency to apply the fill brush with. Defaults to fully opaque
     */
    public var alpha = 1f

    /**
     * Path segments that are converted into [sourcePath] on the next draw
     * after [needsReset] has been set.
     */
    internal var pathNodes: List<PathSegment> = emptyList()

    /**
     * Transparency to apply the stroke brush with. Defaults to fully opaque
     */
    public var strokeAlpha = 1f

    /**
     * Stroke width used when drawing with the [strokeBrush]. Defaults to 0f
     */
    public var strokeWidth = 0f

    /**
     * Brush used for path stroke operations.
     * This property should be left null to disable drawing as a stroke operation
     */
    public var strokeBrush: Brush? = null

    /**
     * Stroke cap passed to the [StrokeStyle]. Defaults to 0
     */
    public var strokeCap = 0

    /**
     * Stroke join passed to the [StrokeStyle]. Defaults to 0
     */
    public var strokeJoin = 0

    /**
     * Miter limit passed to the [StrokeStyle]. Defaults to 4f
     */
    public var miterLimit = 4f

    /**
     * Fraction of the path length at which the drawn part of the path starts
     */
    public var trimStart = 0f

    /**
     * Fraction of the path length at which the drawn part of the path ends
     */
    public var trimEnd = 1f

    /**
     * Percentage value to offset both the [trimStart] and [trimEnd] values by
     */
    public var trimOffset = 0f

    /**
     * Whether [sourcePath] must be rebuilt from [pathNodes] on the next draw
     */
    var needsReset = true

    /**
     * Whether the cached [strokeStyle] must be rebuilt on the next draw
     */
    var stylesDirty = true

    /**
     * Whether [renderPath] must be trimmed again on the next draw
     */
    var invalidated = false

    /**
     * Stroke style built from the stroke parameters, kept until they change
     */
    var strokeStyle: StrokeStyle? = null

    /**
     * Always the same instance; it is refilled in place from pathNodes.
     */
    val sourcePath: PathNode = g_2.b()

    /**
     * Shares sourcePath while no trim applies. It gets a separate path only once trimming is
     * needed.
     */
    var renderPath: PathNode = sourcePath

    /**
     * Created on the first trim without synchronization.
     */
    val pathMeasure: PathMeasureWrapper by lazy(LazyThreadSafetyMode.NONE) { AndroidPathMeasure(PathMeasure()) }

    /**
     * Draws the trimmed path with the fill brush and then with the stroke brush.
     */
    override fun draw(drawScope: DrawScope) {
        /*
         * Rebuild the source path from its nodes when needed, and trim it again
         * only if the source path or the trim parameters have changed
         */
        if (needsReset) {
            // New geometry changes the path length, so the trim must be recomputed even if the
            // trim values did not change.
            PathNodeConverter.toPath(this.pathNodes, this.sourcePath)
            updateTrimmedPath()
        } else if (invalidated) {
            updateTrimmedPath()
        }
        // Cleared on every draw, whichever branch ran.
        needsReset = false
        invalidated = false

        // The fill is drawn first, so the stroke lands on top of it.
        fillBrush?.let { drawScope.drawPath(renderPath, it, alpha) }

        strokeBrush?.let {
            // Rebuilt only when a stroke parameter changed or no style exists yet; otherwise the
            // cached one is reused.
            val saveStrokeStyle = if (stylesDirty || strokeStyle == null) {
                val newStrokeStyle = StrokeStyle(strokeWidth, miterLimit, strokeCap, strokeJoin)
                strokeStyle = newStrokeStyle
                stylesDirty = false
                newStrokeStyle
            } else strokeStyle!!
            drawScope.drawPath(renderPath, it, strokeAlpha, saveStrokeStyle)
        }
    }

    /**
     * Builds [renderPath] from [sourcePath], cut to [trimStart]..[trimEnd] shifted by [trimOffset].
     * Without trimming the source path is drawn as it is.
     */
    fun updateTrimmedPath() {
        // Only 0..1 counts as untrimmed. With those values trimOffset is ignored.
        if (trimStart != 0.0f || trimEnd != 1.0f) {
            if (renderPath == sourcePath) {
                // The render path still shares the source path, so it gets a path of its own
                renderPath = g_2.b()
            } else {
                // The reused path is reset but keeps its fill type.
                renderPath.run {
                    val fillType = this.fillType
                    reset()
                    this.fillType = fillType
                }
            }
            pathMeasure.setPath(sourcePath)
            val length = pathMeasure.length
            // Example with length 100, trimStart 0.25, trimEnd 0.75 and trimOffset 0.5: start = 75
            // and end = (1.25 % 1) * 100 = 25. An end fraction of exactly 1 wraps to 0.
            val start = ((trimStart + trimOffset) % 1.0f) * length
            val end = ((trimEnd + trimOffset) % 1.0f) * length
            // The range wraps past the path end, so it is drawn as start..length plus 0..end. A
            // wrapped end of 0 leaves just start..length.
            if (start > end) {
                pathMeasure.getSegment(start, length, renderPath)
                pathMeasure.getSegment(0f, end, renderPath)
            } else {
                pathMeasure.getSegment(start, end, renderPath)
            }
        } else {
            // Drops the separate trimmed path and shares the source path again.
            renderPath = sourcePath
        }
    }

    override fun toString(): String {
        return sourcePath.toString()
    }
}
