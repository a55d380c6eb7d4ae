/*
 * Mutable rectangle that can be clipped in place: intersect moves each edge inward to the tighter
 * of the two, and isEmpty reports when no area is left.
 */
package app.geometry;

import util.FileUtils;

public final class MutableRect {
    public float bottom;
    public float left;
    public float right;
    public float top;

    public final void intersect(float other_left, float other_top, float other_right, float other_bottom) {
        // For example, (0,0,10,10) clipped by (5,5,20,20) becomes (5,5,10,10); disjoint inputs
        // leave left past right, which isEmpty then reports.
        this.left = Math.max(other_left, this.left);
        this.top = Math.max(other_top, this.top);
        this.right = Math.min(other_right, this.right);
        this.bottom = Math.min(other_bottom, this.bottom);
    }

    public final boolean isEmpty() {
        // Zero width or height counts as empty, so a fresh instance with all edges at 0 is empty.
        return this.left >= this.right || this.top >= this.bottom;
    }

    @Override
    public final String toString() {
        return "MutableRect(" + FileUtils.formatFloat(this.left) + ", " + FileUtils.formatFloat(this.top) + ", " + FileUtils.formatFloat(this.right) + ", " + FileUtils.formatFloat(this.bottom) + ')';
    }
}
