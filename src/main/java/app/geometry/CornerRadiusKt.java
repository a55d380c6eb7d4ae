/*
 * Static helpers for a corner radius packed into one long, with the x radius's float bits in the
 * high 32 bits and the y radius's in the low 32.
 */
package app.geometry;

import androidx.activity.s_2;

import annotation.ValueClass;

import util.FileUtils;

@ValueClass
public final class CornerRadiusKt {
    public static final int stable = 0;
    public static final long Zero = s_2.a(0.0f, 0.0f);

    /**
     * Compares raw bits, so two radii are equal only if both floats match bit for bit.
     */
    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    public static final float getX(long j) {
        return Float.intBitsToFloat((int) (j >> 32));
    }

    public static final float getY(long j) {
        return Float.intBitsToFloat((int) (j & 4294967295L));
    }

    public static String toText(long j) {
        float x = getX(j);
        // Equal x and y print the circular form with one value; for example, 4 and 4 print once,
        // while 4 and 8 use the elliptical form with both values.
        if (x == getY(j)) {
            return "CornerRadius.circular(" + FileUtils.formatFloat(Float.intBitsToFloat((int) (j >> 32))) + ")";
        }
        return "CornerRadius.elliptical(" + FileUtils.formatFloat(getX(j)) + ", " + FileUtils.formatFloat(getY(j)) + ")";
    }
}
