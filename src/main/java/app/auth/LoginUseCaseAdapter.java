/*
 * Implements RemoteApi by forwarding to a CredentialsStore. saveCredentials passes both strings
 * through unchanged, and saveSession first reads the Clock's now() value and passes it along with
 * the string. Each method returns the coroutine-suspended marker when the store suspends and Unit
 * otherwise, which follows the usual suspend-function contract.
 */
package app.auth;

import app.auth3.CredentialsStore;

import app.session.Clock;
import app.session.RemoteApi;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoginUseCaseAdapter implements RemoteApi {
    public final Clock authProvider;
    public final CredentialsStore authService;

    public LoginUseCaseAdapter(Clock authProvider, CredentialsStore authService) {
        this.authProvider = authProvider;
        this.authService = authService;
    }

    @Override
    public Object saveCredentials(String str, String str2, Continuation<? super Unit> continuation) {
        Object coroutine_suspended;
        Object saveCredentials = this.authService.saveCredentials(str, str2, continuation);
        coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return saveCredentials == coroutine_suspended ? saveCredentials : Unit.INSTANCE;
    }

    @Override
    public Object saveSession(String str2, Continuation<? super Unit> queryRequest) {
        Object coroutine_suspended;
        // now() runs before the store is called, so an exception it throws stops the session save
        // before anything is written.
        long now = this.authProvider.now();
        Object saveSession = this.authService.saveSession(now, str2, queryRequest);
        coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        return saveSession == coroutine_suspended ? saveSession : Unit.INSTANCE;
    }
}
