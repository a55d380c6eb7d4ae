/*
 * A single suspending action that takes no input and completes with Unit.
 */
package client;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendableAction {
    Object run(Continuation<? super Unit> continuation);
}
