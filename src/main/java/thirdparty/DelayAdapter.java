/*
 * ConsentCanceller that forwards the given long id to ApiService.grantAccess and reports
 * completion as Unit.
 */
package thirdparty;

import app.auth3.ApiService;
import consent.ConsentCanceller;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class DelayAdapter implements ConsentCanceller {
    public final ApiService service;

    public DelayAdapter(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final Object cancelConsent(long j, Continuation<? super Unit> continuation) {
        Object result = this.service.grantAccess(j, continuation);
        // A suspension marker is passed up unchanged so the caller waits. Any value the service
        // returns at once is discarded and replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
