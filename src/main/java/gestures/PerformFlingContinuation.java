/*
 * Suspend-state object for ScanResultG.performFling that keeps only the resume label and last
 * result, and calls performFling on the saved receiver with itself when resumed.
 */
package gestures;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "androidx.compose.foundation.gestures.snapping.SnapFlingBehavior", f = "SnapFlingBehavior.kt", l = 117, m = "performFling")
public final class PerformFlingContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ScanResultG behavior;

    public PerformFlingContinuation(ScanResultG $receiver, Continuation<? super PerformFlingContinuation> $completion) {
        super((Continuation) $completion);
        this.behavior = $receiver;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the sign bit before re-entry distinguishes a resumption from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.behavior.performFling(null, 0.0f, null, this);
    }
}
