/*
 * Holds suspend state for ScanResultG.fling, namely the resume label, last result and a spilled
 * offset function; on resume it calls fling on the stored receiver with itself, passing null and
 * zero for the other arguments.
 */
package gestures;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import kotlin.jvm.functions.Function1;

@DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehavior", f = "SnapFlingBehavior.kt", l = 131, m = "fling")
public final class FlingContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ScanResultG behavior;
    public Function1 tmpSnapOffset;

    public FlingContinuation(ScanResultG $receiver, Continuation<? super FlingContinuation> $completion) {
        super((Continuation) $completion);
        this.behavior = $receiver;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit tags the label as a resumption for the re-entered fling.
        this.label |= Integer.MIN_VALUE;
        return this.behavior.fling(null, 0.0f, null, this);
    }
}
