/*
 * Single suspend-style operation that saves an Authorization and completes its continuation with
 * Unit.
 */
package app.auth2;

import jaja.co.uk.domain.entity.Authorization;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthorizationStore {
   Object save(Authorization authorization, Continuation<? super Unit> continuation);
}
