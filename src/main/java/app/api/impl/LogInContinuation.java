/*
 * Carries the suspended state of AuthorizationAPIImpl.logIn. On resumption it saves the delivered
 * object, sets the sign bit of state and re-enters logIn with itself as the continuation,
 * returning what logIn returns.
 */
package app.api.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.data.api.impl.AuthorizationAPIImpl", f = "AuthorizationAPIImpl.kt", l = {43}, m = "logIn")
public final class LogInContinuation extends ContinuationImpl {
    // Holds the object delivered on resumption so logIn can read it when re-entered.
    public Object result;
    public int state;
    public final AuthorizationAPIImpl outer;

    public LogInContinuation(AuthorizationAPIImpl authorizationAPIImpl, Continuation<? super LogInContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = authorizationAPIImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state so the outer call resumes instead of starting over
        this.state |= Integer.MIN_VALUE;
        return this.outer.logIn(null, null, this);
    }
}
