/*
 * Suspend operation that submits one Authorization and completes with Unit, returning no data.
 */
package authorization;

import jaja.co.uk.domain.entity.Authorization;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthorizationSubmitter {
    Object submit(Authorization authorization, Continuation<? super Unit> continuation);
}
