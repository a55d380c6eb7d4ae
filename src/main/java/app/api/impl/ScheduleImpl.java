/*
 * Passes three ids, the CardsApi and the runner's continuation to a static helper in
 * OrderCardReplacementContinuationKt, through the runner's execute. The helper's result, typed
 * Object, is returned as is.
 */
package app.api.impl;

import api.ScheduleSource;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.network.service.CardsApi;

public final class ScheduleImpl implements ScheduleSource {
    public final CardsApi service;
    public final AsyncRunner runner;

    public ScheduleImpl(CardsApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // api.ScheduleSource
    public Object scheduleRange(long j, long j2, long j3, Continuation<? super Object> continuation) {
        // Unlike most calls here, the helper receives the service itself, not this object.
        return this.runner.execute(c -> OrderCardReplacementContinuationKt.orderCardReplacementContinuation(this.service, j, j2, j3, c), continuation);
    }
}
