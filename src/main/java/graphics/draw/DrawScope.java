package graphics.draw;

import app.graphics.Brush;
import graphics.CardActivationBinding;
import graphics.DeferredValue;
import app.graphics.ImageBitmap;
import app.graphics.PathNode;

import com.google.gson.internal.h_2;

import unit.Density;
import unit.LayoutDirection;

/**
 * Drawing operations on a canvas of a given size.
 */
public interface DrawScope extends Density {

  /**
   * Sizes, offsets, centers, corner radii and colors are passed as packed longs. Argument order
   * differs between methods: drawRoundRect with a color takes style before alpha, while
   * drawPainter takes alpha before style, so check each signature before passing values.
   * DrawScopeKt passes blend mode 3 for its defaults and 0 otherwise.
   */
  int DefaultFlags = 0;

  /**
   * Draws a rounded rectangle with the given brush.
   */
  void drawPainter(
          Brush brush,
          long topLeft,
          long size,
          long cornerRadius,
          float alpha,
          DrawStyle style,
          DeferredValue colorFilter,
          int blendMode
  );

  /**
   * Draws an arc of the given color inside the given bounds.
   */
  void drawArc(
          long color,
          float startAngle,
          float sweepAngle,
          long topLeft,
          long size,
          float alpha,
          DrawStyle style,
          DeferredValue colorFilter,
          int blendMode
  );

  /**
   * Draws a rectangle with the given brush.
   */
  void drawPainterSized(
          Brush brush,
          long topLeft,
          long size,
          float alpha,
          DrawStyle style,
          DeferredValue colorFilter,
          int blendMode
  );

  /**
   * Draws the given section of the image into the given destination bounds.
   */
  void drawImage(
          ImageBitmap image,
          long srcOffset,
          long srcSize,
          long dstOffset,
          long dstSize,
          float alpha,
          DrawStyle style,
          DeferredValue colorFilter,
          int blendMode,
          int filterQuality
  );

  /**
   * Draws a line of the given color between the given points.
   */
  void drawLine(
          long color,
          long start,
          long end,
          float strokeWidth,
          int cap,
          h_2 pathEffect,
          float alpha,
          DeferredValue colorFilter,
          int blendMode
  );

  /**
   * Draws the given path with the given brush.
   */
  void drawPath(
          CardActivationBinding path,
          Brush brush,
          float alpha,
          DrawStyle style,
          DeferredValue colorFilter,
          int blendMode
  );

  /**
   * Size of the current drawing area.
   */
  long getCanvasSize();

/**
 * Draws the given path with the given color.
 */
void drawBrush(
        PathNode path,
        long color,
        float alpha,
        DrawStyle style,
        DeferredValue colorFilter,
        int blendMode
);

LayoutDirection getLayoutDirection();

DefinitionRegistrar.CanvasProvider getCanvasProvider();

/**
 * Center of the current drawing area.
 */
long getCenter();

/**
 * Draws a rectangle of the given color.
 */
void drawRect(
        long color,
        long topLeft,
        long size,
        float alpha,
        DrawStyle style,
        DeferredValue colorFilter,
        int blendMode
);

/**
 * Draws the image with its top-left corner at the given offset.
 */
void drawImageAlpha(
        ImageBitmap image,
        long topLeft,
        float alpha,
        DrawStyle style,
        DeferredValue colorFilter,
        int blendMode
);

/**
 * Draws a rounded rectangle of the given color.
 */
void drawRoundRect(
        long color,
        long topLeft,
        long size,
        long cornerRadius,
        DrawStyle style,
        float alpha,
        DeferredValue colorFilter,
        int blendMode
);

/**
 * Draws a circle of the given color and radius around the given center.
 */
void drawCircle(
        long color,
        float radius,
        long center,
        float alpha,
        DrawStyle style,
        DeferredValue colorFilter,
        int blendMode
);

/**
 * Draws a line with the given brush between the given points.
 */
void drawPainterOutline(
        Brush brush,
        long start,
        long end,
        float strokeWidth,
        int cap,
        h_2 pathEffect,
        float alpha,
        DeferredValue colorFilter,
        int blendMode
);

}
