package graphics.draw;

import app.geometry.Offset;
import app.geometry.Size2;
import app.geometry.TextLayoutChecks;

import graphics.Canvas;
import app.graphics.PathNode;

/**
 * Applies clips and transforms to the canvas and size held by a {@link DrawContext}.
 */
public final class CanvasScope {

    public final DrawContext context;

    public CanvasScope(DrawContext drawContext) {
        context = drawContext;
    }

    public final void drawPainter(PathNode path, int op) {
        context.getCanvas().clipPath(path, op);
    }

    public final void drawRect(float left, float top, float right, float bottom, int op) {
        context.getCanvas().drawRect(left, top, right, bottom, op);
    }

    // Shrinks the drawing size by the given insets and moves the origin to the top-left inset
    public final void clipRect(float left, float top, float right, float bottom) {
        // Example: a 100x80 size with insets left 10, top 5, right 20 and bottom 15 becomes 70x60,
        // and the origin moves to (10, 5).
        DrawContext drawContext = context;

        Canvas canvas = drawContext.getCanvas();
        float width2 = Size2.getWidth(drawContext.getSize()) - (right + left);
        float height2 = Size2.getHeight(drawContext.getSize()) - (bottom + top);

        long size = TextLayoutChecks.packFloats(width2, height2);
        // Written as !(x >= 0) so that NaN is rejected too; the throw comes before the size or the
        // canvas is changed.
        if ((!(Size2.getWidth(size) >= 0.0f)) || (!(Size2.getHeight(size) >= 0.0f))) {
            throw new IllegalArgumentException("Width and height must be greater than or equal to zero");
        }

        drawContext.setSize(size);
        canvas.translate(left, top);
    }

    /**
     * Rotates the canvas around the given pivot offset.
     */
    public final void rotateAround(long pivot) {
        // Translate to the pivot, rotate, then translate back, so the pivot stays fixed; this
        // order must not change.
        Canvas canvas = context.getCanvas();
        canvas.translate(Offset.getX(pivot), Offset.getY(pivot));
        canvas.rotate();
        canvas.translate(-Offset.getX(pivot), -Offset.getY(pivot));
    }

    /**
     * Scales the canvas around the given pivot offset.
     */
    public final void scaleAround(long pivot) {
        // Uses the same pivot sequence as rotateAround.
        Canvas canvas = context.getCanvas();
        canvas.translate(Offset.getX(pivot), Offset.getY(pivot));
        canvas.scale();
        canvas.translate(-Offset.getX(pivot), -Offset.getY(pivot));
    }

    public final void translate(float x, float y) {
        context.getCanvas().translate(x, y);
    }

}
