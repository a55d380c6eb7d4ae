/*
 * Extends DrawScope with a single no-argument invalidate operation.
 */
package graphics.draw;

public interface CachedDrawScope extends DrawScope {

    void invalidate();

}
