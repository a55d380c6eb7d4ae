/*
 * Saves suspend state for the available-range lookup on a LastUpdateProvider, keeping the resume
 * label, the resumed result and a spilled receiver, then re-enters getSavedKey with itself when
 * resumed.
 */
package app.search6;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.domain.usecase.smartsearch.impl.SearchRangeInteractorImpl", f = "SearchRangeInteractorImpl.kt", l = 16, m = "availableRange")
public final class AvailableRangeContinuation extends ContinuationImpl {
    public LastUpdateProvider tmpInteractor;
    public int label;
    public Object result;
    public final LastUpdateProvider interactor;

    public AvailableRangeContinuation(LastUpdateProvider $receiver, Continuation<? super AvailableRangeContinuation> $completion) {
        super((Continuation) $completion);
        this.interactor = $receiver;
    }


    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The sign bit on the label marks the re-entered call as a resumption rather than a fresh
        // start.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.getSavedKey(this);
    }
}
