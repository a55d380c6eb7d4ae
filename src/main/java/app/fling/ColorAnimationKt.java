/*
 * Produces a color state for a target color through u.e_2.b, labelled ColorAnimation. The
 * converter object is cached and rebuilt only when the check on the target's color space returns
 * true or the slot holds the empty sentinel, so colors with the same color space reuse it. The
 * inner e(1157296644) call is closed by the first H(), the outer e(-451899108) by the last.
 */
package app.fling;

import p0.f0_2$b;
import p0.q3_2;

import u.n1_2;
import u.o1_2;

public final class ColorAnimationKt {
    public static final q3_2 animateColor(long targetValue, n1_2 animationSpec,
                                          p0.j_2 composer, int stabilityHash) {
        composer.e(-451899108);
        f0_2$b marker = p0.f0_2.a_5;
        g1.c_2 colorSpace = f1.x_2.f(targetValue);
        composer.e(1157296644);
        boolean wasChanged = composer.J(colorSpace);
        Object key = composer.f();

        if (wasChanged || key == p0.j_2.a_2.a) {
            key = (o1_2) IdvSessionRepositoryHolder.colorConverter.invoke(f1.x_2.f(targetValue));
            composer.D(key);
        }
        composer.H();

        o1_2 instance = (o1_2) key;
        f1.x_2 color = new f1.x_2(targetValue);
        int shifted = stabilityHash << 6;
        // Flag example: stabilityHash 0x6 gives shifted 0x180 and flags 0x246; stabilityHash 0x400
        // gives shifted 0x10000 and flags 0x10240.
        q3_2 state = u.e_2.b(color, instance, animationSpec, "ColorAnimation",
                null, composer, stabilityHash & 0xe | 0x240 | 0xe000 & shifted | shifted & 0x70000);

        composer.H();
        return state;
    }
}
