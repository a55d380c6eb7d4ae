/*
 * One suspend action with no input, finishing with Unit when done.
 */
package authorization;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthorizationRunner {
    Object run(Continuation<? super Unit> continuation);
}
