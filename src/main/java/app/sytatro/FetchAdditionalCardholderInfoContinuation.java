/*
 * Coroutine continuation for the interactor's fetchAdditionalCardholderInfo: it keeps the resume
 * value, the state label and the CreditCard held across a suspension, and re-enters that method
 * when resumed.
 */
package app.sytatro;

import jaja.co.uk.domain.entity.CreditCard;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.domain.usecase.sytaTro.impl.GetSytaTroInfoInteractorImpl", f = "GetSytaTroInfoInteractorImpl.kt", l = {16}, m = "fetchAdditionalCardholderInfo")
public final class FetchAdditionalCardholderInfoContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public CreditCard creditCard;
    public final GetSytaTroInfoInteractorImpl interactor;

    /**
     * Constructor.
     *
     * @param interactor The [GetSytaTroInfoInteractorImpl].
     * @param completion The [Continuation].
     */
    public FetchAdditionalCardholderInfoContinuation(GetSytaTroInfoInteractorImpl interactor, Continuation completion) {
        super(completion);
        this.interactor = interactor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label so the method treats the call as a resumption with
        // this object rather than a new call.
        this.label |= Integer.MIN_VALUE;
        return interactor.fetchAdditionalCardholderInfo(null, this);
    }
}
