/*
 * Declares one suspending operation that submits a string reason and completes with Unit.
 */
package app.card.fendenia;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CardReasonSubmitter {
    Object submitReason(String str, Continuation<? super Unit> continuation);
}
