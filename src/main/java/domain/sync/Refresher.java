/*
 * Kotlin suspending refresh that completes with Unit and carries no result value.
 */
package domain.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Refresher {
    Object refresh(Continuation<? super Unit> continuation);
}
