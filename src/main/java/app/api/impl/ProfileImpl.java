/*
 * Fetches card details for an id as CardGateway.EncodedCardDetails. It runs a block built from
 * this object and the id through the runner's execute and returns the runner's result directly.
 */
package app.api.impl;

import app.auth3.CardGateway;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.network.service.CardsApi;

public final class ProfileImpl implements CardGateway {
    public final CardsApi service;
    public final AsyncRunner runner;

    public ProfileImpl(CardsApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // app.auth3.CardGateway
    public Object getCardDetails(long j, Continuation<? super CardGateway.EncodedCardDetails> continuation) {
        // The details stay in the gateway's encoded form; nothing here decodes them.
        return this.runner.execute(c -> new FetchCardDetailsBlock(this, j).invoke(c), continuation);
    }
}
