/*
 * Keeps the suspended state of AuthorizationAPIImpl.refreshToken. Each resumption stores the
 * delivered object in result, sets the sign bit of state and calls refreshToken again with this
 * object, so that method can go on from where it stopped.
 */
package app.api.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.data.api.impl.AuthorizationAPIImpl", f = "AuthorizationAPIImpl.kt", l = {62}, m = "refreshToken")
public final class RefreshTokenContinuation extends ContinuationImpl {
    public Object result;
    // After the OR, a state of 2 reads as -2147483646; the low bits still show the step reached.
    public int state;
    public final AuthorizationAPIImpl outer;

    public RefreshTokenContinuation(AuthorizationAPIImpl authorizationAPIImpl, Continuation<? super RefreshTokenContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = authorizationAPIImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state so the outer call resumes instead of starting over
        this.state |= Integer.MIN_VALUE;
        // Whatever refreshToken yields, including a fresh suspension marker, goes straight back to
        // the resumer.
        return this.outer.refreshToken(null, this);
    }
}
