/*
 * Immutable float rectangle given by its left, top, right and bottom edges, with size, center,
 * intersection and translation helpers that each return a new value. Offsets come in as packed
 * longs and are read through Offset.
 */
package app.geometry;

import util.FileUtils;

public final class Rect2 {
    /**
     * Zero is one shared instance; its final fields keep it from changing.
     */
    public static final Rect2 Zero = new Rect2(0.0f, 0.0f, 0.0f, 0.0f);
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public Rect2(float left2, float top2, float right2, float bottom2) {
        this.left = left2;
        this.top = top2;
        this.right = right2;
        this.bottom = bottom2;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final long getCenter() {
        // The center is half the size added to the near edges; for example, (10,20,30,60) gives
        // (20,40), returned packed.
        return OffsetKt.Offset((getWidth() / 2.0f) + this.left, (getHeight() / 2.0f) + this.top);
    }

    public final Rect2 intersect(Rect2 r) {
        // There is no clamping: disjoint rectangles yield right below left or bottom below top,
        // that is, a negative width or height.
        return new Rect2(Math.max(this.left, r.left), Math.max(this.top, r.top), Math.min(this.right, r.right), Math.min(this.bottom, r.bottom));
    }

    public final Rect2 translate(float translateX, float translateY) {
        return new Rect2(this.left + translateX, this.top + translateY, this.right + translateX, this.bottom + translateY);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Rect2)) {
            return false;
        }
        Rect2 rect2 = (Rect2) other;
        // Float.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, unlike ==.
        if (Float.compare(this.left, rect2.left) != 0 || Float.compare(this.top, rect2.top) != 0 || Float.compare(this.right, rect2.right) != 0 || Float.compare(this.bottom, rect2.bottom) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.floatToIntBits(this.bottom) + com.twilio.conversations.content.a_2.a(this.right, com.twilio.conversations.content.a_2.a(this.top, Float.floatToIntBits(this.left) * 31, 31), 31);
    }

    public final String toString() {
        return "Rect.fromLTRB(" + FileUtils.formatFloat(this.left) + ", " + FileUtils.formatFloat(this.top) + ", " + FileUtils.formatFloat(this.right) + ", " + FileUtils.formatFloat(this.bottom) + ")";
    }

    public final Rect2 translateByOffset(long offset) {
        // Offset.getX and getY throw for Offset.Unspecified, so an unspecified offset cannot be
        // applied here.
        return new Rect2(this.left + Offset.getX(offset), this.top + Offset.getY(offset), this.right + Offset.getX(offset), this.bottom + Offset.getY(offset));
    }
}
