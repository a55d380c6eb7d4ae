/*
 * Coroutine body run with a pending PushTokenizeRequest: it logs that the request is pending and
 * publishes TokenizeRequestPending wrapping that request as the view model's state, returning Unit
 * without suspending.
 */
package googlepay;

import jaja.co.uk.util.logging.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import wallet.PushTokenizeRequest;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.googlepay.GooglePayProvisioningViewModel$createPushTokenizeRequest$3", f = "GooglePayProvisioningViewModel.kt", l = {}, m = "invokeSuspend")
public final class PushTokenizePendingHandler extends SuspendLambda implements Function2 {
    public final GooglePayProvisioningViewModel viewModel;

    /**
     * Constructor.
     *
     * @param viewModel The [GooglePayProvisioningViewModel].
     * @param completion The [Continuation].
     */
    public PushTokenizePendingHandler(final GooglePayProvisioningViewModel viewModel, final Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object request, final Continuation<?> completion) {
        // The request is kept on the new instance so invokeSuspend can read it after create
        // returns.
        PushTokenizePendingHandler pushTokenizePendingHandler = new PushTokenizePendingHandler(viewModel, (Continuation) completion);
        pushTokenizePendingHandler.request = request;
        return (Continuation) pushTokenizePendingHandler;
    }

    @Override
    public final Object invoke(final Object request, final Object continuation) {
        // Casting to PushTokenizeRequest here means a value of any other type fails with
        // ClassCastException before a handler is built.
        return ((PushTokenizePendingHandler) (Object) create((PushTokenizeRequest) request, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    // Held as Object and cast back in invokeSuspend; set only by create.
    public Object request;

    @Override
    public final Object invokeSuspend(final Object result) {
        // A failed result is rethrown before the request is read.
        ResultKt.throwOnFailure(result);
        final PushTokenizeRequest request = (PushTokenizeRequest) this.request;
        Logger.info(Logger.LOGGER, "Tokenize request is pending");
        viewModel.mutableState.setValue(new GooglePayProvisioningViewModel.ProvisioningState.TokenizeRequestPending(request));
        return Unit.INSTANCE;
    }
}
