/*
 * Supplies decay-animation values for a fling from SplineFlingConfig and FlingCalculator. Every
 * method recomputes the fling info from the initial velocity. Elapsed nanoseconds are cut to
 * milliseconds and divided by the fling duration to give the curve fraction, while distance comes
 * from the config and direction from the sign of the velocity.
 */
package app.fling;

public final class SplineDecayAnimation implements u.c0_2 {
    public final SplineFlingConfig calculator;

    public SplineDecayAnimation(p2.c_2 density) {
        this.calculator = new SplineFlingConfig(FlingConfigKt.scrollFriction, density);
    }

    @Override
    public final float a() {
        return 0.0F;
    }

    @Override
    public final float b(float initialVelocity, long playTimeNanos) {
        long timeMs = playTimeNanos / 1000000L;
        SplineFlingConfig.FlingInfo flingInfo = this.calculator.computeFlingInfo(initialVelocity);
        long duration = flingInfo.duration;
        // A duration of 0 maps to fraction 1, which avoids a zero divide in the fraction and
        // selects the finished state.
        FlingCalculator.FlingResult flingResult = FlingCalculator.computeFling(duration > 0L ? (float) timeMs / duration : 1.0F);
        // The slope is per unit of fraction; dividing by the duration in ms and multiplying by
        // 1000 gives units per second.
        return Math.signum(flingInfo.initialVelocity) * flingResult.velocityCoefficient * flingInfo.distance / duration * 1000.0F;
    }

    @Override
    public final float c(float initialValue, float initialVelocity, long playTimeNanos) {
        long timeMs = playTimeNanos / 1000000L;
        SplineFlingConfig.FlingInfo flingInfo = this.calculator.computeFlingInfo(initialVelocity);
        long duration = flingInfo.duration;
        float fraction = duration > 0L ? (float) timeMs / duration : 1.0F;
        // Example: initialValue 100, positive velocity, distance 500 and fraction 1 give 100 + 500
        // = 600.
        return Math.signum(flingInfo.initialVelocity) * flingInfo.distance * FlingCalculator.computeFling(fraction).distanceCoefficient + initialValue;
    }

    @Override
    public final long d(float initialVelocity) {
        // Same duration formula as computeFlingInfo, but truncated to whole milliseconds before
        // scaling to nanoseconds, so 1234.9 ms becomes 1,234,000,000 ns.
        return (long) (Math.exp(this.calculator.computeLogDecay(initialVelocity) / (FlingConstants.decelerationRate - 1.0)) * 1000.0) * 1000000L;
    }

    @Override
    public final float e(float initialValue, float initialVelocity) {
        SplineFlingConfig config = this.calculator;
        double logDecay = config.computeLogDecay(initialVelocity);
        double rate = FlingConstants.decelerationRate;
        double scale = config.coefficient * config.deceleration;
        // This full distance matches computeFlingInfo, so the result equals what c returns once
        // the fraction reaches 1.
        float distance = (float) (Math.exp(rate / (rate - 1.0) * logDecay) * scale);
        return Math.signum(initialVelocity) * distance + initialValue;
    }
}
