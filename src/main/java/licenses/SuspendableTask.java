/*
 * Suspending task that takes no input and completes with Unit.
 */
package licenses;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendableTask {
    Object execute(Continuation<? super Unit> continuation);
}
