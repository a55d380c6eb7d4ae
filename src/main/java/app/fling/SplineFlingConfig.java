/*
 * Turns a fling velocity into a total distance and duration through a logarithmic model. The
 * constructor fixes a deceleration scale from screen density. computeLogDecay takes the log of the
 * scaled speed against coefficient × deceleration, and computeFlingInfo raises that through
 * decelerationRate to get distance and milliseconds. SplineDecayAnimation creates one per density
 * and calls both methods.
 */
package app.fling;

public final class SplineFlingConfig {
    public final float coefficient;
    public final p2.c_2 density;
    public final float deceleration;

    public SplineFlingConfig(float coefficient, p2.c_2 density) {
        this.coefficient = coefficient;
        this.density = density;
        float densityValue = density.getDensity();
        float rate = FlingConstants.decelerationRate;
        // Example: density 2.0 gives 2 × 386.0878 × 160 × 0.84 ≈ 103,780.
        this.deceleration = densityValue * 386.0878f * 160.0f * 0.84f;
    }

    public final FlingInfo computeFlingInfo(float velocity) {
        double logDecay = this.computeLogDecay(velocity);
        double rate = FlingConstants.decelerationRate;
        double rateMinusOne = rate - 1.0;
        double scale = this.coefficient * this.deceleration;
        // With a rate of about 2.358, distance grows as exp(about 1.74 × logDecay) and duration as
        // exp(about 0.74 × logDecay). If |velocity| × 0.35 equals coefficient × deceleration,
        // logDecay is 0, so distance equals that product and duration is 1000 ms.
        float distance = (float) (Math.exp(rate / rateMinusOne * logDecay) * scale);
        long duration = (long) (Math.exp(logDecay / rateMinusOne) * 1000.0);
        return new FlingInfo(velocity, distance, duration);
    }

    public final double computeLogDecay(float velocity) {
        float[] table = FlingCalculator.splineTable;
        float scale = this.coefficient * this.deceleration;
        // The velocity's sign is dropped here, and callers reapply it with Math.signum. Zero
        // velocity gives log(0) = -Infinity, which computeFlingInfo turns into distance 0 and
        // duration 0.
        return Math.log((double) (Math.abs(velocity) * 0.35f) / scale);
    }

    /**
     * Value record of the signed input velocity, the distance and the duration in milliseconds.
     */
    public static final class FlingInfo {
        public final float initialVelocity;
        public final float distance;
        public final long duration;

        public FlingInfo(float initialVelocity, float distance, long duration) {
            this.initialVelocity = initialVelocity;
            this.distance = distance;
            this.duration = duration;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof FlingInfo)) {
                return false;
            }
            FlingInfo flingInfo = (FlingInfo)other;
            float otherVelocity = flingInfo.initialVelocity;
            if (Float.compare(this.initialVelocity, otherVelocity) != 0) {
                return false;
            }
            if (Float.compare(this.distance, flingInfo.distance) != 0) {
                return false;
            }
            return this.duration == flingInfo.duration;
        }

        @Override
        public final int hashCode() {
            int result = Float.floatToIntBits(this.initialVelocity) * 31;
            // The helper receives the distance, the running hash and 31; the long duration is then
            // folded to an int by XORing its two halves.
            int combined = com.twilio.conversations.content.a_2.a(this.distance, result, 31);
            long value = this.duration;
            return combined + (int) (value ^ value >>> 32);
        }

        @Override
        public final String toString() {
            return androidx.compose.material3.m0_2.b(new StringBuilder("FlingInfo(initialVelocity=").append(this.initialVelocity)
                    .append(", distance=").append(this.distance).append(", duration="), this.duration, ')');
        }
    }
}
