/*
 * Kotlin suspending sync that completes with Unit and returns no data.
 */
package domain.sync;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Syncer {
    Object sync(Continuation<? super Unit> continuation);
}
