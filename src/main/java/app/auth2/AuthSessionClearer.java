/*
 * Single suspend-style clear operation whose continuation completes with Unit.
 */
package app.auth2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AuthSessionClearer {
   Object clear(Continuation<? super Unit> continuation);
}
