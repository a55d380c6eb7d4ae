/*
 * Activates a card and lists cards for an id, each by building a block from this object and the
 * arguments and running it with the runner's execute. Results are a CardState and a list of
 * CreditCard entities.
 */
package app.api.impl;

import app.auth3.CardApi;
import dispatch.AsyncRunner;
import kotlin.coroutines.Continuation;
import app.account.model.CardActivation;
import app.network.service.CardsApi;

public final class PaymentImpl implements CardApi {
    public final CardsApi service;
    public final AsyncRunner runner;

    public PaymentImpl(CardsApi service, AsyncRunner runner) {
        this.service = service;
        this.runner = runner;
    }

    @Override // app.auth3.CardApi
    public Object activate(long j, CardActivation cardActivation, Continuation<? super CardState> continuation) {
        // The CardActivation model goes to the block unchanged, alongside the id j.
        return this.runner.execute(c -> new ActivateCardLambda(this, j, cardActivation).invoke(c), continuation);
    }

    @Override // app.auth3.CardApi
    public Object fetchCards(long j, Continuation<? super java.util.List<jaja.co.uk.domain.entity.CreditCard>> continuation) {
        // The list element type is fully qualified here because it is not imported.
        return this.runner.execute(c -> new FetchCardsLambda(this, j).invoke(c), continuation);
    }
}
