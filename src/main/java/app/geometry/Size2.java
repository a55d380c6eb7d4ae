/*
 * Value class for a width and height packed in one long, with the width's float bits high and the
 * height's low. Static helpers work on the raw long, and an instance wraps it for equals, hashCode
 * and toString.
 */
package app.geometry;

import annotation.ValueClass;

import util.FileUtils;

@ValueClass
public final class Size2 {
    public static final int stable = 0;
    public static final long Zero = TextLayoutChecks.packFloats(0.0f, 0.0f);
    public static final long Unspecified = TextLayoutChecks.packFloats(Float.NaN, Float.NaN);
    public final long packedValue;

    public Size2(long packedValue) {
        this.packedValue = packedValue;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static final float getHeight(long j) {
        // Only the exact Unspecified bits are rejected; Zero and all other values read normally.
        if (!(j != Unspecified)) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static final float getMinDimension(long j) {
        // Uses absolute values, so a size of (-10, 4) gives 4.
        return Math.min(Math.abs(getWidth(j)), Math.abs(getHeight(j)));
    }

    public static final float getWidth(long j) {
        if (!(j != Unspecified)) {
            throw new IllegalStateException("Size is unspecified".toString());
        }
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final boolean isEmpty(long j) {
        // A zero or negative side makes the size empty, as with (0, 5); for Unspecified, the
        // getters throw before any comparison.
        return getWidth(j) <= 0.0f || getHeight(j) <= 0.0f;
    }

    public static String toText(long j) {
        StringBuilder sb = new StringBuilder("Size(");
        // Checked before formatting because getHeight would throw on Unspecified.
        if (j == Unspecified) {
            sb = new StringBuilder("Size.Unspecified");
        } else {
            sb.append(FileUtils.formatFloat(Float.intBitsToFloat((int) (j >> 32))));
            sb.append(", ");
            sb.append(FileUtils.formatFloat(getHeight(j)));
            sb.append(')');
        }
        return sb.toString();
    }

    public final boolean equals(Object other) {
        return (other instanceof Size2) && this.packedValue == ((Size2) other).packedValue;
    }

    public final int hashCode() {
        long j = this.packedValue;
        return (int) (j ^ (j >>> 32));
    }

    public final String toString() {
        return toText(this.packedValue);
    }
}
