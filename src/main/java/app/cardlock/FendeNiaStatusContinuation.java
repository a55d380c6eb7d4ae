/*
 * Continuation that resumes the suspending availability check on the view model, carrying the
 * value it was resumed with and a label the check reads to know where to carry on.
 */
package app.cardlock;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.card.fendeNia.EvdaDexAvailabilityViewModel", f = "EvdaDexAvailabilityViewModel.kt", l = {36, 40}, m = "fendeNiaStatus")
public final class FendeNiaStatusContinuation extends ContinuationImpl {
    public EvdaDexAvailabilityViewModel cachedModel;
    // Step counter of the suspended check; the sign bit is also set here when the frame is
    // resumed.
    public int label;
    public Object result;
    public final EvdaDexAvailabilityViewModel viewModel;

    public FendeNiaStatusContinuation(EvdaDexAvailabilityViewModel evdaDexAvailabilityViewModel, Continuation<? super FendeNiaStatusContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.viewModel = evdaDexAvailabilityViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this as a resumption of an existing frame, so
        // checkAvailability can reuse this object instead of starting a new call.
        this.label |= Integer.MIN_VALUE;
        return EvdaDexAvailabilityViewModel.checkAvailability(this.viewModel, this);
    }
}
