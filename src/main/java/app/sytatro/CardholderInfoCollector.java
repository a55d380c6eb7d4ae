/*
 * Submits cardholder details by turning a SytaTroInfo into a SytaTroDetails and passing it to the
 * repository's suspend call, reporting only completion to the caller.
 */
package app.sytatro;

import app.auth3.CardholderRepository;

import cardholder.SytaTroDetails;

import jaja.co.uk.domain.entity.sytaTro.SytaTroInfo;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import api.ChatApiClient;

public final class CardholderInfoCollector implements ChatApiClient {
    public final CardholderRepository repository;

    public CardholderInfoCollector(CardholderRepository repository) {
        this.repository = repository;
    }

    @Override
    public final Object submit(SytaTroInfo value, Continuation<? super Unit> cont) {
        // Constructor arguments are positional, so the order of the eight getters must match the
        // SytaTroDetails parameters.
        SytaTroDetails details = new SytaTroDetails(value.getFirstName(), value.getLastName(), value.getDob(), value.getEmail(), value.getPhoneNumber(), value.getAccountId(), value.getLastFour(), value.getCardId());
        Object object = this.repository.submitSytaTroDetails(details, cont);
        // A suspended repository call is passed up as the marker; any other result is dropped and
        // Unit returned.
        if (object == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return object;
        } else {
            return Unit.INSTANCE;
        }
    }
}
