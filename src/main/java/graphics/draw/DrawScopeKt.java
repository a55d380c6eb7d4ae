package graphics.draw;

import util.SyncTransactionContinuation;

import app.geometry.CornerRadiusKt;
import app.geometry.Offset;
import app.geometry.Size2;
import app.geometry.TextLayoutChecks;

import app.graphics.Brush;
import graphics.CardActivationBinding;
import graphics.DeferredValue;
import app.graphics.ImageBitmap;

import unit.IntOffset;

/**
 * Helpers for {@link DrawScope}. Where a bit of {@code mask} is set, the matching argument
 * is replaced by its default value.
 */
public final class DrawScopeKt {

  public static final int ZERO = 0;

  /**
   * Draws the given path with the given brush.
   */
  public static void drawPath(
          DrawScope drawScope,
          CardActivationBinding path,
          Brush brush,
          float alpha,
          StrokeStyle style,
          int mask
  ) {
    // Bit 4 gives alpha 1, bit 8 gives Fill.Default and bit 0x20 gives blend mode 3; with none of
    // these bits set, the blend mode is 0.
    drawScope.drawPath(
            path,
            brush,
            (mask & 4) != 0 ? 1.0f : alpha,
            (mask & 8) != 0 ? Fill.Default : style,
            null,
            (mask & 0x20) != 0 ? 3 : 0
    );
  }

  /**
   * Size left over when the given offset is taken off the given size.
   */
  public static long offsetDifference(long size, long offset) {
    // Example: size 100x50 minus offset (30, 10) gives 70x40. The result is negative when the
    // offset is larger than the size.
    float dx = Size2.getWidth(size) - Offset.getX(offset);
    float dy = Size2.getHeight(size) - Offset.getY(offset);

    return TextLayoutChecks.packFloats(dx, dy);
  }

  /**
   * Draws a circle; by default centered with half the smaller side of the canvas as radius.
   */
  public static void drawCircle(
          DrawScope drawScope,
          long color,
          float radius,
          long center,
          int mask
  ) {
    // With bit 2 the radius is half the smaller side, so a 200x120 canvas gives 60.
    drawScope.drawCircle(
            color,
            (mask & 2) != 0 ? Size2.getMinDimension(drawScope.getCanvasSize()) / 2.0f : radius,
            (mask & 4) != 0 ? drawScope.getCenter() : center,
            (mask & 8) != 0 ? 1.0f : 0.0f,
            (mask & 0x10) != 0 ? Fill.Default : null,
            null,
            (mask & 0x40) != 0 ? 3 : 0
    );
  }

  /**
   * Draws a section of the image; by default the whole image at its own size.
   */
  public static void drawImage(
          DrawScope drawScope,
          ImageBitmap image,
          long srcOffset,
          long srcSize,
          long dstSize,
          float alpha,
          DeferredValue colorFilter,
          int filterQuality,
          int mask
  ) {
    long offset = (mask & 2) != 0 ? IntOffset.Zero : srcOffset;
    // srcSize is resolved first because the default dstSize (bit 0x10) reuses it; a 64x32 image
    // then gives 64x32 for both sizes.
    if ((mask & 4) != 0) {
      srcSize = SyncTransactionContinuation.packedSize(image.getWidth(), image.getHeight());
    }

    drawScope.drawImage(
            image,
            offset,
            srcSize,
            (mask & 8) != 0 ? IntOffset.Zero : 0L,
            (mask & 0x10) != 0 ? srcSize : dstSize,
            (mask & 0x20) != 0 ? 1.0f : alpha,
            (mask & 0x40) != 0 ? Fill.Default : null,
            (mask & 0x80) != 0 ? null : colorFilter,
            (mask & 0x100) != 0 ? 3 : 0,
            (mask & 0x200) != 0 ? 1 : filterQuality
    );
  }

  /**
   * Draws the image at the origin with full opacity.
   */
  public static void drawImage(
          DrawScope drawScope,
          ImageBitmap imageBitmap,
          DeferredValue colorFilter
  ) {
    drawScope.drawImageAlpha(
            imageBitmap,
            Offset.Zero,
            1.0f,
            Fill.Default,
            colorFilter,
            3
    );
  }

  /**
   * Draws a line between the given points.
   */
  public static void drawLine(
         DrawScope drawScope,
         long color,
         long start,
         long end,
         float strokeWidth,
         int cap,
         int mask
  ) {
    // Defaults: stroke width 0 (bit 8), cap 0 (bit 0x10), alpha 1 (bit 0x40), blend mode 3 (bit
    // 0x100).
    drawScope.drawLine(
            color,
            start,
            end,
            (mask & 8) != 0 ? 0.0f : strokeWidth,
            (mask & 0x10) != 0 ? 0 : cap,
            null,
            (mask & 0x40) != 0 ? 1.0f : 0.0f,
            null,
            (mask & 0x100) != 0 ? 3 : 0
    );
  }

  /**
   * Draws a rectangle of the given color; by default it fills the canvas from the top-left offset.
   */
  public static void drawRect(
          DrawScope drawScope,
          long color,
          long topLeft,
          long size,
          float alpha,
          int mask
  ) {
    // topLeft is reset before the call because the default size is measured from it. Example:
    // topLeft (20, 30) on a 100x100 canvas gives 80x70.
    if ((mask & 2) != 0) {
      topLeft = Offset.Zero;
    }

    drawScope.drawRect(
            color,
            topLeft,
            (mask & 4) != 0 ? offsetDifference(drawScope.getCanvasSize(), topLeft) : size,
            (mask & 8) != 0 ? 1.0f : alpha,
            (mask & 0x10) != 0 ? Fill.Default : null,
            null,
            (mask & 0x40) != 0 ? 3 : 0
    );
  }

  /**
   * Draws a rectangle with the given brush; by default it fills the canvas from the top-left offset.
   */
  public static void drawRect(
          DrawScope drawScope,
          Brush brush,
          long topLeft,
          long size,
          float alpha,
          DrawStyle style,
          int mask
  ) {
    // Same order as the color overload: topLeft first, since the default size depends on it.
    if ((mask & 2) != 0) {
      topLeft = Offset.Zero;
    }

    drawScope.drawPainterSized(
            brush,
            topLeft,
            (mask & 4) != 0 ? offsetDifference(drawScope.getCanvasSize(), topLeft) : size,
            (mask & 8) != 0 ? 1.0f : alpha,
            (mask & 0x10) != 0 ? Fill.Default : style,
            null,
            (mask & 0x40) != 0 ? 3 : 0
    );
  }

  /**
   * Draws a rounded rectangle with the given brush.
   */
  public static void drawRoundRect(
          DrawScope drawScope,
          Brush brush,
          long topLeft,
          long size,
          long cornerRadius,
          StrokeStyle style,
          int mask
  ) {
    if ((mask & 2) != 0) {
      topLeft = Offset.Zero;
    }

    drawScope.drawPainter(
            brush,
            topLeft,
            (mask & 4) != 0 ? offsetDifference(drawScope.getCanvasSize(), topLeft) : size,
            (mask & 8) != 0 ? CornerRadiusKt.Zero : cornerRadius,
            (mask & 0x10) != 0 ? 1.0f : 0.0f,
            (mask & 0x20) != 0 ? Fill.Default : style,
            null,
            (mask & 0x80) != 0 ? 3 : 0
    );
  }

}
