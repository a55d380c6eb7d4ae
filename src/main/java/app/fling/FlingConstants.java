/*
 * Ratio of two logarithms, about 2.358, used as the exponent base by SplineFlingConfig.
 */
package app.fling;

public final class FlingConstants {
    public static final float decelerationRate = (float)(Math.log(0.78) / Math.log(0.9));
}
