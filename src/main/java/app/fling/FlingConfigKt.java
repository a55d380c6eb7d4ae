/*
 * Supplies a density-keyed decay object for scrolling. rememberFlingSpec reads the current p2.c_2
 * density and reuses a cached u.w_2 that wraps a SplineDecayAnimation, building a new one only
 * when the density check reports a change or the slot holds the empty sentinel.
 */
package app.fling;

import android.view.ViewConfiguration;

import androidx.compose.ui.platform.o1_2;

import p0.f0_2$b;

public final class FlingConfigKt {
    /**
     * Read once when the class loads and used by every SplineDecayAnimation as its coefficient.
     */
    public static final float scrollFriction = ViewConfiguration.getScrollFriction();

    public static final u.v_2 rememberFlingSpec(p0.j_2 enhancedComposeKey) {
        enhancedComposeKey.e(904445851);
        f0_2$b marker = p0.f0_2.a_5;
        p2.c_2 cVar = (p2.c_2) enhancedComposeKey.w(o1_2.e_4);

        Float densityValue = cVar.getDensity();
        enhancedComposeKey.e(1157296644);
        boolean changed = enhancedComposeKey.J(densityValue);
        Object object = enhancedComposeKey.f();

        if (changed || object == p0.j_2.a_2.a) {
            SplineDecayAnimation splineDecayAnimation = new SplineDecayAnimation(cVar);
            object = new u.w_2<>(splineDecayAnimation);
            enhancedComposeKey.D(object);
        }
        enhancedComposeKey.H();

        u.v_2 scrollDecay = (u.v_2) object;
        enhancedComposeKey.H();

        return scrollDecay;
    }
}
