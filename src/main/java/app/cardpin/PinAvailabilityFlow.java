/*
 * Exposes whether the card PIN may be viewed as a flow of booleans, recomputed whenever the
 * current card or the balance flag changes. flowCombine pairs the latest value of each source flow
 * and hands both to an AvailabilityCombiner, which returns one boolean per pair. The combiner
 * passed in is only a template built with a null continuation: each combination runs in a fresh
 * copy that holds that pair's card and flag.
 */
package app.cardpin;

import jaja.co.uk.domain.entity.CreditCard;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import app.card.validation.CardRepository;
import app.storage.ObservableFlag;
import agreements.BalanceFlagWrapper;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PinAvailabilityFlow implements ObservableFlag {
    public final BalanceFlagWrapper balanceFlagWrapper;
    public final CardRepository cardRepository;

    public PinAvailabilityFlow(CardRepository cardRepository, BalanceFlagWrapper balanceFlagWrapper) {
        this.cardRepository = cardRepository;
        this.balanceFlagWrapper = balanceFlagWrapper;
    }

    @Override // app.storage.ObservableFlag
    public final Flow<Boolean> observe() {
        // Combines the current card with the flag into whether the PIN may be viewed.
        @DebugMetadata(c = "jaja.co.uk.domain.usecase.card.pin.impl.ViewPinAvailabilityInteractorImpl$available$1", f = "ViewPinAvailabilityInteractorImpl.kt", l = {}, m = "invokeSuspend")
        final class AvailabilityCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
            public CreditCard card;
            public boolean flagEnabled;

            AvailabilityCombiner(Continuation<Object> continuation) {
                super(3, continuation);
            }

            @Override
            public final Object invoke(Object obj, Object obj2, Object obj3) {
                // A new combiner is made for every pair, bound to the caller's continuation, so
                // the template's fields are never written.
                AvailabilityCombiner combiner = new AvailabilityCombiner((Continuation) obj3);
                combiner.card = (CreditCard) obj;
                // Unboxing the Boolean means a null flag would throw NullPointerException here.
                combiner.flagEnabled = (Boolean) obj2;
                return combiner.invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object obj) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the value this resumes with is a failure result; invoke always
                // passes Unit, so nothing is thrown on that path.
                kotlin.ResultKt.throwOnFailure(obj);
                CreditCard card = this.card;
                boolean flagEnabled = this.flagEnabled;
                // True only when the flag is on, a card exists, its status is active or inactive,
                // no fraud is flagged and it has not expired. For example, an active, unexpired
                // card with fraud detected gives false. A null card short-circuits to false before
                // any method is called on it.
                return flagEnabled && card != null && (card.isActive() || card.isInactive()) && !card.fraudDetected() && !card.isCardExpired();
            }
        }
        return FlowKt.flowCombine(this.cardRepository.getCardFlow(), this.balanceFlagWrapper.observeFlag(), new AvailabilityCombiner(null));
    }
}
