/*
 * Keeps the state of a suspended logIn call of AuthorizationServiceImpl across its resumptions: a
 * first result and two Authorization values held between steps, plus the label and the latest
 * result. On resume, invokeSuspend stores the result, sets the label's sign bit and re-enters
 * outer.login with null arguments and this continuation.
 */
package app.auth;

import jaja.co.uk.domain.entity.Authorization;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.domain.service.impl.AuthorizationServiceImpl", f = "AuthorizationServiceImpl.kt", l = {19, 21, 23}, m = "logIn")
public final class LogInContinuation extends ContinuationImpl {
    public Object firstResult;
    public Authorization firstAuthorization;
    public final AuthorizationServiceImpl outer;
    public int label;
    public Object result;
    public Authorization secondAuthorization;

    public LogInContinuation(AuthorizationServiceImpl _this, Continuation<? super LogInContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = _this;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.outer.login(null, null, this);
    }
}
