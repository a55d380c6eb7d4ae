/*
 * Contract for a ripple's long color value and its RippleAlpha set, each read through a composer.
 */
package app.ripple;

import p0.j_2;

public interface RippleTheme {
    RippleAlpha getRippleAlpha(j_2 composer);

    long getRippleColor(j_2 composer);
}
