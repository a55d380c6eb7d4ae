/*
 * Declares a handler that exposes its current AccountTier and a suspending reset completing with
 * Unit.
 */
package app.card.action;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CardActionHandler {
    AccountTier getState();

    Object reset(Continuation<? super Unit> continuation);
}
