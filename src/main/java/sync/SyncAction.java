/*
 * Implements SyncHandler by submitting each balance transfer request through the repository.
 */
package sync;

import app.auth3.ViewModelRepository;

import app.sync2.SyncHandler;

import balancetransfer.SubmitBalanceTransfer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SyncAction implements SyncHandler {

    public final ViewModelRepository repository;

    public SyncAction(ViewModelRepository repository) {
        this.repository = repository;
    }


    @Override
    public final Object handleRequest(SubmitBalanceTransfer request, Continuation<? super Unit> continuation) {
        Object result = this.repository.submitBalanceTransfer(request, continuation);
        // Passes on the suspension marker so the caller suspends; any other result from the
        // repository is dropped and Unit is returned.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }
}
