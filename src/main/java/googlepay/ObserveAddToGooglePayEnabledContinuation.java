/*
 * Continuation for the fragment's observeIsAddToGooglePayEnabled coroutine, storing the resume
 * value and state label and re-entering the static method with the same fragment on resumption.
 */
package googlepay;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.presentation.screens.googlepay.GooglePayProvisioningFragment", f = "GooglePayProvisioningFragment.kt", l = {59}, m = "observeIsAddToGooglePayEnabled")
public final class ObserveAddToGooglePayEnabledContinuation extends ContinuationImpl {
    public final GooglePayProvisioningFragment fragment;

    public ObserveAddToGooglePayEnabledContinuation(GooglePayProvisioningFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    public Object data;
    public int label;

    @Override
    public final Object invokeSuspend(Object object) {
        this.data = object;
        // The set sign bit tells the method this call is a resumption using this object, not a
        // fresh start.
        this.label |= Integer.MIN_VALUE;
        return GooglePayProvisioningFragment.observeIsAddToGooglePayEnabled(fragment, this);
    }
}
