/*
 * Continuation object for PhoneVerificationInteractorImpl.maxOtpAttemptsReached that keeps the
 * interactor, the resume result and the state label across suspension. invokeSuspend stores the
 * result, sets the top bit of label and calls maxOtpAttemptsReached again on the same interactor.
 * It passes null for the three other arguments along with this object, so the resumed call gets
 * the state held here.
 */
package app.phone;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.domain.usecase.phoneVerification.impl.PhoneVerificationInteractorImpl", f = "PhoneVerificationInteractorImpl.kt", l = 85, m = "maxOtpAttemptsReached")
public final class MaxOtpAttemptsReachedContinuation extends ContinuationImpl {
    public int label;
    public final PhoneVerificationInteractorImpl interactor;
    public Object result;

    public MaxOtpAttemptsReachedContinuation(PhoneVerificationInteractorImpl phoneVerificationInteractor, Continuation<? super MaxOtpAttemptsReachedContinuation> continuation) {
        super((Continuation) continuation);
        this.interactor = phoneVerificationInteractor;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.interactor.maxOtpAttemptsReached(null, null, null, this);
    }
}
