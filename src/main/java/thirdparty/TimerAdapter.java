/*
 * ConsentDeleter that forwards the given long id to ApiService.cancelAccess and reports completion
 * as Unit.
 */
package thirdparty;

import app.auth3.ApiService;
import consent.ConsentDeleter;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class TimerAdapter implements ConsentDeleter {
    public final ApiService service;

    public TimerAdapter(ApiService apiService) {
        this.service = apiService;
    }

    @Override
    public final Object deleteConsent(long j, Continuation<? super Unit> continuation) {
        Object result = this.service.cancelAccess(j, continuation);
        // A suspension marker is passed straight up. An immediate result from the service is
        // dropped in favour of Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}
