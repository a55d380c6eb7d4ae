/*
 * Two-argument suspend lambda that decides whether the Google Pay banner should show for a card
 * provisioning state. invoke builds a fresh instance through create, which stores the state
 * argument, then runs invokeSuspend on it with Unit. invokeSuspend answers true only for a
 * NOT_PROVISIONED card whose view model banner use case reports the PRIMARY tier. It never
 * suspends and returns the Boolean directly.
 */
package app.banner.model;

import app.card.action.AccountTier;

import jaja.co.uk.domain.usecase.googlepay.CardProvisioningState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * For the GooglePay banner to appear only for
 * not already provisioned cards and for primary card holder.
 */
public final class GooglePayBannerAvailability extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CardBannerViewModel viewModel;

    public GooglePayBannerAvailability(CardBannerViewModel viewModel,
                                       Continuation<? super GooglePayBannerAvailability> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    /**
     * Each evaluation gets its own copy bound to the same view model, so the state stored for one
     * call does not leak into another.
     */
    @Override
    public final Continuation<Unit> create(Object provisioningState,
                                           Continuation<?> continuation) {
        GooglePayBannerAvailability copy = new GooglePayBannerAvailability(
                viewModel, (Continuation) continuation);
        copy.provisioningState = provisioningState;
        return (Continuation<Unit>) (Continuation) copy;
    }

    @Override
    public final Object invoke(Object provisioningState,
                               Object continuation) {
        return (((GooglePayBannerAvailability) (Object)
                create((CardProvisioningState) provisioningState,
                        (Continuation<GooglePayBannerAvailability>) continuation)).invokeSuspend(Unit.INSTANCE));
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the incoming result wraps a failure; the Unit passed by invoke goes
        // straight through.
        ResultKt.throwOnFailure(result);
        CardProvisioningState provisioningState = (CardProvisioningState) this.provisioningState;

        // Both checks must hold, so NOT_PROVISIONED with a non-primary tier gives false.
        return provisioningState == CardProvisioningState.NOT_PROVISIONED
                && viewModel.getBannerUseCase().getState() == AccountTier.PRIMARY;
    }

    public Object provisioningState;

}
