/*
 * Coroutine body run when provisioning is canceled: it shows loading and then publishes a
 * ProvisioningComplete state carrying CANCELED to the view model's mutable state, finishing with
 * Unit without suspending.
 */
package googlepay;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import provisioning.ProvisioningResult;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.googlepay.GooglePayProvisioningViewModel$onProvisionCanceled$1", f = "GooglePayProvisioningViewModel.kt", l = {}, m = "invokeSuspend")
public final class ProvisionCanceledHandler extends SuspendLambda implements Function2 {
    public final GooglePayProvisioningViewModel viewModel;

    /**
     * Constructor.
     *
     * @param viewModel The [GooglePayProvisioningViewModel].
     * @param completion The [Continuation].
     */
    public ProvisionCanceledHandler(final GooglePayProvisioningViewModel viewModel, final Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // Each start gets a fresh instance holding the view model and completion; the first
        // argument is not stored.
        return (Continuation) new ProvisionCanceledHandler(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object continuation) {
        // Builds the instance and runs its body at once with Unit as the resume value.
        return ((ProvisionCanceledHandler) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        // Rethrows if the coroutine was resumed with a failure result.
        ResultKt.throwOnFailure(result);
        // Called before the state change, so the loading update comes first.
        viewModel.showLoading();
        viewModel.mutableState.setValue(new GooglePayProvisioningViewModel.ProvisioningState.ProvisioningComplete(ProvisioningResult.CANCELED));
        return Unit.INSTANCE;
    }
}
