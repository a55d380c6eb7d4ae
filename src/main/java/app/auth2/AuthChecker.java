package app.auth2;

import kotlin.coroutines.Continuation;

/**
 * Both calls suspend, and a token or flag comes back through the continuation.
 */
public interface AuthChecker {
   Object getToken(Continuation<? super String> continuation);

   Object isAuthorized(Continuation<? super Boolean> continuation);
}
