/*
 * Continuation for the view model's startProvisioning coroutine, keeping the resume value, state
 * label and the view model to pass back when the static method is re-entered.
 */
package googlepay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.googlepay.GooglePayProvisioningViewModel", f = "GooglePayProvisioningViewModel.kt", l = {61, 62}, m = "startProvisioning")
public final class StartProvisioningContinuation extends ContinuationImpl {
    public GooglePayProvisioningViewModel viewModel;
    public String stringValue;
    public final GooglePayProvisioningViewModel viewModelRef;

    public StartProvisioningContinuation(GooglePayProvisioningViewModel viewModel, Continuation completion) {
        super(completion);
        this.viewModelRef = viewModel;
    }

    public Object data;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The sign bit marks this as a resumption, so startProvisioning continues from the stored
        // label.
        this.label |= Integer.MIN_VALUE;
        return GooglePayProvisioningViewModel.startProvisioning(viewModelRef, this);
    }
}
