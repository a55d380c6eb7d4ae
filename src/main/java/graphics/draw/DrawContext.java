package graphics.draw;

import graphics.Canvas;

/**
 * Canvas and size of the current drawing environment.
 */
public interface DrawContext {

    /**
     * The size is a packed long; read it with Size2.getWidth and Size2.getHeight.
     */
    long getSize();

    void setSize(long size);

    Canvas getCanvas();

}
