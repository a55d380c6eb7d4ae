package authorization;

import jaja.co.uk.domain.entity.Authorization;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * These methods suspend: each returns a result or the COROUTINE_SUSPENDED marker.
 */
public interface TokenAuthorizer {
    Object authorizeToken(Authorization.Token token, Continuation<? super Unit> continuation);

    Object processRequest(ProcessRequestContinuation continuation);
}
