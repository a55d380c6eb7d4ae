/*
 * Groups the data for one ripple animation: a Float-typed u.b_2 seeded with 0.0f, the RippleAlpha
 * state given at construction, a list of active interactions, an enabled flag and a job field that
 * stays mutable.
 */
package app.ripple;

import java.util.ArrayList;

import p0.q3_2;
import p0.r1_2;

public final class RippleAnimationState {
    public final u.b_2<Float, u.n_2> alphaAnimatable = com.google.gson.internal.c_2.d(0.0f);
    public final q3_2<RippleAlpha> alphaState;
    public final ArrayList activeInteractions = new ArrayList();
    public final boolean enabled;
    public y.j_2 job;

    public RippleAnimationState(r1_2 mutableState, boolean z) {
        this.enabled = z;
        this.alphaState = mutableState;
    }
}
