/*
 * Keeps the suspended state of storeTimelineItems so that call can continue after it pauses. The
 * fields hold the working values across pauses, and invokeSuspend stores the incoming result and
 * re-enters the function with this object.
 */
package app.domain.timeline;

import java.util.List;
import java.util.Set;

import kotlin.coroutines.Continuation;

import y60.c_2;

import y60.e_2;

@e_2(c = "jaja.co.uk.domain.usecase.timelinev2.FetchTimelineDataAndStoreInDatabaseUseCase", f = "FetchTimelineDataAndStoreInDatabaseUseCase.kt", l = {67, 71, 82}, m = "saveToDatabase")
public final class SaveToDatabaseContinuation extends c_2 {
    public List items;
    public Set keys;
    public final FetchTimelineDataUseCase owner;
    public Object result;
    // Holds the position to continue from, plus the sign bit that invokeSuspend sets.
    public int labelBits;

    public FetchTimelineDataUseCase useCase;

    public SaveToDatabaseContinuation(FetchTimelineDataUseCase owner, Continuation<? super SaveToDatabaseContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.labelBits |= Integer.MIN_VALUE;
        // Passes null for the other two arguments and this object as the continuation, so work
        // continues from the state kept here.
        return FetchTimelineDataUseCase.storeTimelineItems(this.owner, null, null, this);
    }
}
