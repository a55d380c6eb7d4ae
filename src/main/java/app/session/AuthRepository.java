package app.session;

import jaja.co.uk.domain.entity.Authorization;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Suspending members return their result or the coroutine-suspended marker; getAuthorization is
 * synchronous.
 */
public interface AuthRepository {
    Object logout(Continuation<? super Unit> continuation);

    Serializable login(String username, String password, Continuation continuation);

    Object clearSession(Continuation<? super Unit> continuation);

    Object changePassword(String oldPassword, String newPassword, Continuation<? super Unit> continuation);

    Authorization getAuthorization();
}
