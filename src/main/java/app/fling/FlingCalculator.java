/*
 * Builds a 101-entry table once, when the class loads, by sampling a cubic curve, then answers
 * fling queries by piecewise-linear lookup in it. The static block bisects one cubic to find the
 * parameter x at which it reaches each step i/100, and stores a second cubic evaluated at that x.
 * computeFling maps a time fraction to an interpolated distance value and the slope of its
 * segment. SplineDecayAnimation calls it with elapsed time over fling duration.
 */
package app.fling;

public final class FlingCalculator {
    /**
     * Shared, mutable array in which entries 0 to 99 come from the static block and entry 100 is
     * set to 1.0; writing to it changes every later fling.
     */
    public static final float[] splineTable = new float[101];

    // Solves the spline curve by bisection for each of the 100 steps.
    static {
        float[] velocityTable = new float[101];
        // These lower bounds are declared outside the loop, so each step's bisection starts from
        // the previous step's lower bound rather than from 0; alpha only grows with index.
        float distanceMin = 0.0F;
        float velocityMin = 0.0F;
        for (int index = 0; index < 100; index++) {
            float alpha = (float) index / 100;
            float distanceMax = 1.0F;
            float x;
            float oneMinusX;
            float coefficient;
            float cube;
            // The loop exits only through the tolerance check, which leaves x, oneMinusX,
            // coefficient and cube set for the table entry computed after it.
            while (true) {
                x = (distanceMax - distanceMin) / 2.0F + distanceMin;
                oneMinusX = 1.0F - x;
                coefficient = x * 3.0F * oneMinusX;
                cube = x * x * x;
                float estimate = (x * 0.35000002F + oneMinusX * 0.175F) * coefficient + cube;
                if (Math.abs(estimate - alpha) < 1e-05) {
                    break;
                }
                if (estimate > alpha) {
                    distanceMax = x;
                    continue;
                }
                distanceMin = x;
            }
            // The stored value uses weights 0.5 and 1 rather than the 0.175 and 0.35 bisected
            // above. At index 0, alpha is 0, the bisection drives x toward 0, and this entry comes
            // out near 0.
            splineTable[index] = (oneMinusX * 0.5F + x) * coefficient + cube;
            float velocityMax = 1.0F;
            float y;
            float oneMinusY;
            float velocityCoefficient;
            float yCube;
            // Mirror search: it bisects the 0.5/1 cubic and stores the 0.175/0.35 cubic in the
            // local velocityTable.
            while (true) {
                y = (velocityMax - velocityMin) / 2.0F + velocityMin;
                oneMinusY = 1.0F - y;
                velocityCoefficient = y * 3.0F * oneMinusY;
                yCube = y * y * y;
                float estimate = (oneMinusY * 0.5F + y) * velocityCoefficient + yCube;
                if (Math.abs(estimate - alpha) < 1e-05) {
                    break;
                }
                if (estimate > alpha) {
                    velocityMax = y;
                    continue;
                }
                velocityMin = y;
            }
            velocityTable[index] = (y * 0.35000002F + oneMinusY * 0.175F) * velocityCoefficient + yCube;
        }
        // The loop covers only indices 0 to 99, so both endpoints are set here.
        velocityTable[100] = 1.0F;
        splineTable[100] = 1.0F;
    }

    // Interpolates linearly between the two nearest table entries.
    public static FlingResult computeFling(float splineFraction) {
        float steps = 100;
        // Truncation picks the segment: a fraction of 0.253 gives index 25, a start of 0.25 and a
        // slope of (table[26] - table[25]) / 0.01.
        int index = (int) (steps * splineFraction);
        float velocityCoefficient;
        float distanceCoefficient;
        if (index < 100) {
            float startTime = index / steps;
            int nextIndex = index + 1;
            float[] table = splineTable;
            float startDistance = table[index];
            // This is the slope per unit of fraction, which is the table difference times 100.
            velocityCoefficient = (table[nextIndex] - startDistance) / (nextIndex / steps - startTime);
            // The helper receives the fraction, the segment start, the slope and the start value,
            // and yields the distance value.
            distanceCoefficient = com.google.android.gms.internal.measurement.v_2.a(splineFraction, startTime, velocityCoefficient, startDistance);
        } else {
            // A fraction of 1.0 or more gives index 100 or above; the fling counts as finished,
            // and nextIndex never reaches past the table.
            distanceCoefficient = 1.0F;
            velocityCoefficient = 0.0F;
        }
        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }

    /**
     * Immutable value pair. equals uses Float.compare, so NaN equals NaN and 0.0f differs from
     * -0.0f, which keeps it consistent with the floatToIntBits hash.
     */
    public static final class FlingResult {
        public final float distanceCoefficient;
        public final float velocityCoefficient;

        public FlingResult(float distanceCoefficient, float velocityCoefficient) {
            this.distanceCoefficient = distanceCoefficient;
            this.velocityCoefficient = velocityCoefficient;
        }

        @Override
        public final boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (!(object instanceof FlingResult)) {
                return false;
            }
            FlingResult flingResult = (FlingResult)object;
            float otherDistance = flingResult.distanceCoefficient;
            if (Float.compare(this.distanceCoefficient, otherDistance) != 0) {
                return false;
            }
            return Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
        }

        @Override
        public final int hashCode() {
            int result = Float.floatToIntBits(this.distanceCoefficient) * 31;
            return Float.floatToIntBits(this.velocityCoefficient) + result;
        }

        @Override
        public final String toString() {
            return k0.c0_2.c(new StringBuilder("FlingResult(distanceCoefficient=").append(this.distanceCoefficient)
                    .append(", velocityCoefficient="), this.velocityCoefficient, ')');
        }
    }
}
