/*
 * Suspend lambda that maps a card to a display suffix. invoke routes each call through create,
 * which builds a fresh instance holding the card, then runs invokeSuspend on that new instance.
 * The body completes at once and never suspends.
 */
package app.card;

import ba.b0_2;

import jaja.co.uk.domain.entity.CreditCard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import x60.a_2;

import y60.e_2;
import y60.i_2;

/**
 * Yields the last four digits of the given card, or null when there is no card or it is not active.
 */
@e_2(c = "jaja.co.uk.domain.usecase.card.GetActivePrimaryCardLastFourDigitsUseCase$execute$1", f = "GetActivePrimaryCardLastFourDigitsUseCase.kt", l = {}, m = "invokeSuspend")
public final class LastFourDigitsSuspendLambda extends i_2 implements Function2 {
    // Card captured by create and cast to CreditCard in invokeSuspend, so an argument of any other
    // non-null type fails that cast.
    public Object card;

    public LastFourDigitsSuspendLambda(int arity, Continuation continuation) {
        super(arity, continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        LastFourDigitsSuspendLambda lastFourDigitsSuspendLambda = new LastFourDigitsSuspendLambda(2, continuation);
        // Each call gets its own instance, so concurrent invocations never share this card field.
        lastFourDigitsSuspendLambda.card = obj;
        return (Continuation<Unit>) (Continuation) lastFourDigitsSuspendLambda;
    }

    @Override
    public final Object invoke(Object creditCard, Object continuation) {
        return ((LastFourDigitsSuspendLambda) (Object) create((CreditCard) creditCard, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        b0_2.S(obj);
        CreditCard creditCard = (CreditCard) this.card;
        if (creditCard != null) {
            // An inactive card is handled like a missing one, so both cases end in the null
            // return.
            if (!creditCard.isActive()) {
                creditCard = null;
            }
            if (creditCard != null) {
                return creditCard.lastFourDigits();
            }
        }
        return null;
    }
}
