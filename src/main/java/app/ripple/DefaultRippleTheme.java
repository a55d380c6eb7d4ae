/*
 * Supplies one shared ripple theme whose color is always x_2.b and whose RippleAlpha set is chosen
 * by comparing b0_2.M of that same color with 0.5. Each method opens with composer.e and its own
 * constant key, then calls composer.H before returning.
 */
package app.ripple;

import ba.b0_2;

import app.graphics.x_2;

import p0.f0_2;
import p0.j_2;

public final class DefaultRippleTheme implements RippleTheme {
    public static final DefaultRippleTheme INSTANCE = new DefaultRippleTheme();

    @Override // app.ripple.RippleTheme
    public final long getRippleColor(j_2 composer) {
        long j;
        composer.e(2042140174);
        f0_2.b composeIntrinsicsKey = f0_2.a_5;
        j = x_2.b;
        b0_2.M(j);
        composer.H();
        return j;
    }

    @Override // app.ripple.RippleTheme
    public final RippleAlpha getRippleAlpha(j_2 composer) {
        RippleAlpha rippleAlpha;
        composer.e(-1629816343);
        f0_2.b composeIntrinsicsKey = f0_2.a_5;
        // A result above 0.5 picks Dark; exactly 0.5, anything lower or NaN picks Light, since NaN
        // fails the comparison.
        if (b0_2.M(x_2.b) > 0.5d) {
            rippleAlpha = RippleAlphaDefaults.Dark;
        } else {
            rippleAlpha = RippleAlphaDefaults.Light;
        }
        composer.H();
        return rippleAlpha;
    }
}
