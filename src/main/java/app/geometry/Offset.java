/*
 * Value class for a 2D offset packed in one long, with x's float bits in the high 32 bits and y's
 * in the low 32. Static methods do arithmetic on the raw longs, while an instance only wraps the
 * long for equals, hashCode and toString. Unspecified, with both values NaN, is a sentinel that
 * the accessors reject.
 */
package app.geometry;

import annotation.ValueClass;

import util.FileUtils;

@ValueClass
public final class Offset {
    public static final int stable = 0;
    public static final long Infinite = OffsetKt.Offset(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY);
    public final long packedValue;
    public static final long Zero = OffsetKt.Offset(0.0f, 0.0f);
    public static final long Unspecified = OffsetKt.Offset(Float.NaN, Float.NaN);

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    /**
     * Bit 0 of i keeps j's x and bit 1 keeps j's y, and a clear bit gives 0; for example, i=1 on
     * (3,4) yields (3,0).
     */
    public static long copy$default(long j, int i) {
        float x = (i & 1) != 0 ? getX(j) : 0.0f;
        float y = (i & 2) != 0 ? getY(j) : 0.0f;
        return OffsetKt.Offset(x, y);
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    /**
     * Euclidean length computed in float; for example, (3,4) gives 5.
     */
    public static final float getDistance(long j) {
        float x = getX(j);
        float f = x * x;
        float y = getY(j);
        return (float) Math.sqrt(getY(j) * y + f);
    }

    public static final float getX(long j) {
        // Compares the whole long, so only the exact Unspecified bits throw; Infinite and other
        // NaN patterns pass.
        if (!(j != Unspecified)) {
            throw new IllegalStateException("Offset is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        if (!(j != Unspecified)) {
            throw new IllegalStateException("Offset is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    /**
     * Folds the high half into the low half with XOR, the same way Long.hashCode does.
     */
    public static int hashLong(long j) {
        return (int) (j ^ (j >>> 32));
    }

    public static final long minus(long j, long j2) {
        return OffsetKt.Offset(getX(j) - getX(j2), getY(j) - getY(j2));
    }

    public static final long plus(long j, long j2) {
        return OffsetKt.Offset(getX(j) + getX(j2), getY(j) + getY(j2));
    }

    public static final long times(long j, float f) {
        return OffsetKt.Offset(getX(j) * f, getY(j) * f);
    }

    /**
     * Unspecified offsets print as a name instead of calling the accessors, which would throw.
     */
    public static String toText(long j) {
        StringBuilder sb;
        if (OffsetKt.isSpecified(j)) {
            sb = new StringBuilder("Offset(");
            sb.append(FileUtils.formatFloat(Float.intBitsToFloat((int) (j >> 32))));
            sb.append(", ");
            sb.append(FileUtils.formatFloat(getY(j)));
            sb.append(')');
        } else {
            sb = new StringBuilder("Offset.Unspecified");
        }
        return sb.toString();
    }

    public final boolean equals(Object other) {
        return (other instanceof Offset) && this.packedValue == ((Offset) other).packedValue;
    }

    public final int hashCode() {
        return hashLong(this.packedValue);
    }

    public final String toString() {
        return toText(this.packedValue);
    }
}
