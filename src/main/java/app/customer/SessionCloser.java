/*
 * Closes the session through a suspending call that completes with Unit.
 */
package app.customer;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionCloser {
    Object close(Continuation<? super Unit> continuation);
}
