/*
 * Runs a suspending initialization that completes with Unit.
 */
package app.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface Initializer {
    Object initialize(Continuation<? super Unit> continuation);
}
