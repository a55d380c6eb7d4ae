/*
 * Holds one state object, created by uc_2.q from a zero p2.k_2 value and t3_2.a.
 */
package app.fling;

import app.model.uc_2;

import p0.t3_2;
import p0.y1_2;

import u.c1_2;

public final class ScrollState
        implements IdvCache {
    public final y1_2 offsetState$delegate = uc_2.q(new p2.k_2(0L), t3_2.a);

    public ScrollState(c1_2<ContentState> initialValue) {
    }

}
