/*
 * Registers and revokes a push token with PushNotificationApi. revokeToken passes the token string
 * to a static delete helper, and register builds a SaveTokenCall. Both run through the runner's
 * execute and reduce any completed result to Unit.
 */
package app.api.impl;

import app.auth3.RemoteTokenClient;
import dispatch.AsyncRunner;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.network.service.PushNotificationApi;

public final class SessionNotifierImpl implements RemoteTokenClient {
    public final AsyncRunner runner;
    public final PushNotificationApi api;

    public SessionNotifierImpl(AsyncRunner runner, PushNotificationApi api) {
        this.runner = runner;
        this.api = api;
    }

    @Override // app.auth3.RemoteTokenClient
    public Object revokeToken(String str, Continuation<? super Unit> continuation) {
        // b is the suspension marker or the helper's completed value.
        Object b = this.runner.execute(c -> DeleteTokenContinuationKt.deleteTokenContinuation(this.api, str, c), continuation);
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }

    @Override // app.auth3.RemoteTokenClient
    public Object register(String str, String str2, String str3, Continuation<? super Unit> continuation) {
        // "Android" is fixed as the second value after the api, so the caller's strings fill the
        // first, third and fourth positions in the order str, str2, str3.
        Object b = this.runner.execute(c -> new SaveTokenCall(this.api, str, "Android", str2, str3).run(c), continuation);
        // Any completed value is replaced by Unit; only the suspension marker passes through.
        return b == CoroutineSingletons.COROUTINE_SUSPENDED ? b : Unit.INSTANCE;
    }
}
