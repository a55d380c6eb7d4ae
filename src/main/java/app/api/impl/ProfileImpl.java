package app.api.impl;

import api.ProfileSource;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.network.service.CardsApi;

public final class ProfileImpl implements ProfileSource {
    public final CardsApi service;
    public final AsyncRunner runner;

    public ProfileImpl(CardsApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    /**
     * j goes straight to the block. The runner's result, which may be COROUTINE_SUSPENDED, is
     * returned without change.
     */
    @Override // api.ProfileSource
    public Object loadProfile(long j, Continuation<Object> continuation) {
        return this.runner.run(new FetchCardDetailsBlock(this, j, null), continuation);
    }
}
