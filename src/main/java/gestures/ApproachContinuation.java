/*
 * Suspend-state object for the snap fling approach step, holding the resume label, the result and
 * spilled density and layout info; on resume it re-enters SnapFlingSupport.approach, passing null
 * and zero for every argument except itself.
 */
package gestures;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import unit.ScreenDensity;

@DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehaviorKt", f = "SnapFlingBehavior.kt", l = 312, m = "approach")
public final class ApproachContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public ScreenDensity tmpDensity;
    public SnapLayoutInfo tmpSnapBehavior;

    /**
     * The no-argument constructor always ends by throwing, so only the completion constructor
     * yields a usable instance.
     */
    public ApproachContinuation() {
        super(null);
        throw null;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return SnapFlingSupport.approach(null, 0.0f, 0.0f, null, null, null, null, this);
    }

    public ApproachContinuation(Continuation completion) {
        super(completion);
    }
}
