/*
 * Returns an IdvGetSessionPollingUseCase built from a flag, a float and a color, and reuses the
 * stored one across calls. Defaults are filled from the bits of i2, the color goes through uc_2.u
 * into a r1_2, and a new object is created only when the flag or the float changed or the stored
 * value is j_2.a_2.a.
 */
package app.ripple;

import app.model.uc_2;

import app.graphics.x_2;

import p0.f0_2;
import p0.j_2;
import p0.r1_2;

import u.n1_2;
import u.z_2;

public final class RippleUtils {
    public static final n1_2<Float> defaultAlpha = new n1_2<>(15, z_2.b, 2);

    public static final IdvGetSessionPollingUseCase rememberRipple(boolean z, float f, long j, j_2 composer, int i, int i2) {
        Object idvGetSessionPollingUseCase;
        composer.e(1635163520);
        // Set bits of i2 mark arguments that take their default value.
        if ((i2 & 1) != 0) {
            z = true;
        }
        if ((i2 & 2) != 0) {
            f = Float.NaN;
        }
        if ((i2 & 4) != 0) {
            j = x_2.g;
        }
        f0_2.b composeIntrinsicsKey = f0_2.a_5;
        r1_2 colorState = uc_2.u(new x_2(j), composer);
        Boolean valueOf = Boolean.valueOf(z);
        p2.e_2 sizeKey = new p2.e_2(f);
        composer.e(511388516);
        // Bitwise | makes both composer.J calls run even when the first already reports a change;
        // the color takes no part in this check.
        boolean changed = composer.J(valueOf) | composer.J(sizeKey);
        Object rememberedValue = composer.f();
        if (changed || rememberedValue == j_2.a_2.a) {
            idvGetSessionPollingUseCase = new IdvGetSessionPollingUseCase(z, f, colorState);
            // The new object is stored through composer.D so later calls with the same z and f get
            // it back.
            composer.D(idvGetSessionPollingUseCase);
        } else {
            idvGetSessionPollingUseCase = rememberedValue;
        }
        composer.H();
        IdvGetSessionPollingUseCase idvGetSessionPollingUseCase2 = (IdvGetSessionPollingUseCase) idvGetSessionPollingUseCase;
        // This second H follows the H for the group keyed 511388516 and comes after the outer
        // composer.e(1635163520).
        composer.H();
        return idvGetSessionPollingUseCase2;
    }
}
