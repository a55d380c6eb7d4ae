/*
 * Publishes a Boolean flow that is true only while a feature flag is on and a value derived from
 * the card repository is also true. observeFlag combines the flag flow from BalanceFlagWrapper
 * with a ReplacementAvailabilityFlow built over the repository's cards flow. AvailabilityCombiner
 * then ANDs the latest value from each source. As with kotlinx combine, nothing is emitted until
 * both sources have produced a value, and every later emission from either side recomputes the
 * result.
 */
package app.cards.replacement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import agreements.BalanceFlagWrapper;
import datasource.CreditCardRepository;
import app.state2.ObservableFlag;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class CardReplacementAvailability implements ObservableFlag {
    public final CreditCardRepository cardRepository;
    public final BalanceFlagWrapper featureFlags;

    @DebugMetadata(c = "jaja.co.uk.domain.usecase.card.replacement.impl.CardReplacementAvailabilityInteractorImpl$available$1", f = "CardReplacementAvailabilityInteractorImpl.kt", l = {}, m = "invokeSuspend")
    public static final class AvailabilityCombiner extends SuspendLambda implements Function3<Object, Object, Object, Object> {
        public boolean cardsAvailable;
        public boolean featureEnabled;

        public AvailabilityCombiner(int i, Continuation continuation) {
            super(i, continuation);
        }

        // Called once for each combined pair, the first argument comes from the flag flow and the
        // second from the cards side. A fresh instance stores them, so the instance passed in
        // observeFlag is not changed by this call.
        @Override
        public final Object invoke(Object first, Object second, Object continuation) {
            boolean booleanValue = ((Boolean) first).booleanValue();
            boolean booleanValue2 = ((Boolean) second).booleanValue();
            AvailabilityCombiner availabilityCombiner = new AvailabilityCombiner(3, (Continuation) continuation);
            availabilityCombiner.featureEnabled = booleanValue;
            availabilityCombiner.cardsAvailable = booleanValue2;
            return availabilityCombiner.invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(result);
            boolean enabled = this.featureEnabled;
            boolean available = this.cardsAvailable;
            return Boolean.valueOf(enabled && available);
        }
    }

    public CardReplacementAvailability(CreditCardRepository creditCardRepository, BalanceFlagWrapper balanceFlagWrapper) {
        this.cardRepository = creditCardRepository;
        this.featureFlags = balanceFlagWrapper;
    }

    @Override
    public final Flow<Boolean> observeFlag() {
        Flow<Boolean> flagFlow = this.featureFlags.observeFlag();
        // The combiner created here with no continuation acts only as a factory, because each pair
        // of values gets its own instance through invoke.
        return FlowKt.flowCombine(flagFlow, new ReplacementAvailabilityFlow(this.cardRepository.getCardsFlow(CollectionsKt.emptyList())), new AvailabilityCombiner(3, null));
    }
}
