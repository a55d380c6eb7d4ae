/*
 * Three-argument coroutine body used when creating the push tokenize request fails: it receives a
 * collector and a Throwable, logs a warning with the throwable, and maps it to a provisioning
 * state.
 */
package googlepay;

import api.ApiException;

import jaja.co.uk.util.logging.Logger;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import logcore.LogLevel;

import provisioning.ProvisioningResult;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.googlepay.GooglePayProvisioningViewModel$createPushTokenizeRequest$2", f = "GooglePayProvisioningViewModel.kt", l = {}, m = "invokeSuspend")
public final class PushTokenizeErrorHandler extends SuspendLambda implements Function3 {
    public final GooglePayProvisioningViewModel viewModel;

    /**
     * Constructor.
     *
     * @param viewModel The [GooglePayProvisioningViewModel].
     * @param completion The [Continuation].
     */
    public PushTokenizeErrorHandler(final GooglePayProvisioningViewModel viewModel, final Continuation completion) {
        super(3, completion);
        this.viewModel = viewModel;
    }

    public Throwable throwable;

    @Override
    public final Object invoke(final Object collector, final Object error, final Object continuation) {
        Throwable throwable = (Throwable) error;
        // A new instance per failure carries the Throwable in its field for invokeSuspend; the
        // collector argument is not used.
        PushTokenizeErrorHandler pushTokenizeErrorHandler = new PushTokenizeErrorHandler(viewModel, (Continuation) continuation);
        pushTokenizeErrorHandler.throwable = throwable;
        return pushTokenizeErrorHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        ResultKt.throwOnFailure(result);
        final Throwable throwable = this.throwable;
        Logger.log(LogLevel.WARNING, "Failed to create push tokenize request", throwable);
        // Only an ApiException carries a status code here; anything else, including a null
        // throwable, fails the instanceof check, becomes null and takes the error branch.
        final ApiException apiException = throwable instanceof ApiException ? (ApiException) throwable : null;
        // Example: an ApiException with status code 15002 moves to CreatingWalletState without
        // calling showLoading, while one with any other code, or an IOException, shows loading and
        // completes with ERROR.
        if (apiException != null && apiException.status.statusCode == 15002) {
            viewModel.mutableState.setValue(GooglePayProvisioningViewModel.ProvisioningState.CreatingWalletState.INSTANCE);
        } else {
            viewModel.showLoading();
            final GooglePayProvisioningViewModel.ProvisioningState provisioningState = new GooglePayProvisioningViewModel.ProvisioningState.ProvisioningComplete(ProvisioningResult.ERROR);
            viewModel.mutableState.setValue(provisioningState);
        }
        return Unit.INSTANCE;
    }
}
