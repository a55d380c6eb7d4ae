/*
 * Immutable rectangle with four corner radii, each a long in the layout CornerRadiusKt reads, with
 * x in the high bits and y in the low. Edges compare with Float.compare and radii bit for bit, and
 * hashCode mixes the same eight fields. toString picks the shortest form that still describes
 * every corner.
 */
package app.geometry;

import androidx.activity.s_2;

import util.FileUtils;

public final class RoundRect {
    public final float bottom;
    public final long bottomLeftRadius;
    public final long bottomRightRadius;
    public final float left;
    public final float right;
    public final float top;
    public final long topLeftRadius;
    public final long topRightRadius;

    static {
        // The packed zero radius is computed and discarded.
        long j = CornerRadiusKt.Zero;
        s_2.a(CornerRadiusKt.getX(j), CornerRadiusKt.getY(j));
    }

    /**
     * Parameters run left, top, right, bottom, then the radii clockwise from the top left: top
     * left, top right, bottom right, bottom left.
     */
    public RoundRect(float f, float f2, float f3, float f4, long j, long j2, long j3, long j4) {
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
        this.topLeftRadius = j;
        this.topRightRadius = j2;
        this.bottomRightRadius = j3;
        this.bottomLeftRadius = j4;
    }

    public final float getWidth() {
        // Nothing keeps right at or past left, or bottom at or below top, so width and height can
        // come out negative.
        return this.right - this.left;
    }

    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) other;
        // Radii are compared as raw longs, so two radii match only if both packed floats are
        // identical bit for bit.
        if (Float.compare(this.left, roundRect.left) != 0 || Float.compare(this.top, roundRect.top) != 0 || Float.compare(this.right, roundRect.right) != 0 || Float.compare(this.bottom, roundRect.bottom) != 0 || !CornerRadiusKt.areEqual(this.topLeftRadius, roundRect.topLeftRadius) || !CornerRadiusKt.areEqual(this.topRightRadius, roundRect.topRightRadius) || !CornerRadiusKt.areEqual(this.bottomRightRadius, roundRect.bottomRightRadius) || !CornerRadiusKt.areEqual(this.bottomLeftRadius, roundRect.bottomLeftRadius)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int a = com.twilio.conversations.content.a_2.a(this.bottom, com.twilio.conversations.content.a_2.a(this.right, com.twilio.conversations.content.a_2.a(this.top, Float.floatToIntBits(this.left) * 31, 31), 31), 31);
        long j = this.topLeftRadius;
        long j2 = this.topRightRadius;
        long j3 = this.bottomRightRadius;
        long j4 = this.bottomLeftRadius;
        // Each radius long is folded by XOR of its halves and chained with a multiplier of 31, top
        // left first, continuing from the edge hash a.
        return ((int) (j4 ^ (j4 >>> 32))) + (((int) (j3 ^ (j3 >>> 32))) + (((int) (j2 ^ (j2 >>> 32))) + (((int) (j ^ (j >>> 32))) + a) * 31) * 31) * 31;
    }

    public final String toString() {
        String str = FileUtils.formatFloat(this.left) + ", " + FileUtils.formatFloat(this.top) + ", " + FileUtils.formatFloat(this.right) + ", " + FileUtils.formatFloat(this.bottom);
        long j = this.topLeftRadius;
        long j2 = this.topRightRadius;
        boolean areEqual = CornerRadiusKt.areEqual(j, j2);
        long j3 = this.bottomRightRadius;
        long j4 = this.bottomLeftRadius;
        // If any two neighbouring radii differ, the long form is used, listing all four corners
        // through CornerRadiusKt.toText.
        if (!areEqual || !CornerRadiusKt.areEqual(j2, j3) || !CornerRadiusKt.areEqual(j3, j4)) {
            StringBuilder sb = new StringBuilder("RoundRect(rect=");
            sb.append(str);
            sb.append(", topLeft=");
            sb.append(CornerRadiusKt.toText(j));
            sb.append(", topRight=");
            sb.append(CornerRadiusKt.toText(j2));
            sb.append(", bottomRight=");
            sb.append(CornerRadiusKt.toText(j3));
            sb.append(", bottomLeft=");
            sb.append(CornerRadiusKt.toText(j4));
            sb.append(')');
            return sb.toString();
        }
        // From here all four radii are equal, so the top left one stands for them all: equal x and
        // y print as one radius value, for example 8 and 8, while 8 and 4 print separate x and y
        // values.
        float x = CornerRadiusKt.getX(j);
        float y = CornerRadiusKt.getY(j);
        if (x == y) {
            StringBuilder sb2 = new StringBuilder("RoundRect(rect=");
            sb2.append(str);
            sb2.append(", radius=");
            sb2.append(FileUtils.formatFloat(CornerRadiusKt.getX(j)));
            sb2.append(')');
            return sb2.toString();
        }
        StringBuilder sb3 = new StringBuilder("RoundRect(rect=");
        sb3.append(str);
        sb3.append(", x=");
        sb3.append(FileUtils.formatFloat(CornerRadiusKt.getX(j)));
        sb3.append(", y=");
        sb3.append(FileUtils.formatFloat(CornerRadiusKt.getY(j)));
        sb3.append(')');
        return sb3.toString();
    }
}
