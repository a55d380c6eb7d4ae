/*
 * Holds four mutable corner radii on a ShapeEdge subtype; each starts at 0.
 */
package app.bottombar;

import shape.ShapeEdge;

public final class CornerRadii extends ShapeEdge implements Cloneable {
    public float topLeftRadius;
    public float topRightRadius;
    public float bottomRightRadius;
    public float bottomLeftRadius;
}
