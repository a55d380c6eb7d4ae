/*
 * Exchanges an id and a string for a String result by running an ObtainPinAction, built from this
 * object and both arguments, through the runner's execute.
 */
package app.api.impl;

import app.auth3.PinApi;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.network.service.CardsApi;

public final class TransactionDetailImpl implements PinApi {
    public final CardsApi service;
    public final AsyncRunner runner;

    public TransactionDetailImpl(CardsApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // app.auth3.PinApi
    public Object exchange(long j, String str, Continuation<? super String> continuation) {
        // Returns the runner's result unchanged, suspension marker included.
        return this.runner.execute(c -> new ObtainPinAction(this, j, str).invoke(c), continuation);
    }
}
