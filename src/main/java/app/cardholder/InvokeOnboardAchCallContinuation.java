/*
 * Holds the suspended state of AddCardholderViewModel.invokeOnboardAchCall so the call can resume.
 * L$0 and L$1 keep values across suspension points, label records where to continue, and result
 * receives the value delivered on resumption.
 */
package app.cardholder;

import app.common.Result;

import kotlin.coroutines.Continuation;

@y60.e_2(c = "jaja.co.uk.presentation.screens.card.addnewcardholder.AddCardholderViewModel", f = "AddCardholderViewModel.kt", l = {159, 170, 173}, m = "invokeOnboardAchCall")
public final class InvokeOnboardAchCallContinuation extends y60.c_2 {
    public Object L$0;
    public Result L$1;
    public int label;
    public Object result;
    public final AddCardholderViewModel this$0;

    public InvokeOnboardAchCallContinuation(AddCardholderViewModel viewModel, Continuation<? super InvokeOnboardAchCallContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // Sets the sign bit of label, then re-enters the static method, passing this object as its
        // continuation.
        this.label |= Integer.MIN_VALUE;
        return AddCardholderViewModel.invokeOnboardAchCall(this.this$0, null, null, this);
    }
}
