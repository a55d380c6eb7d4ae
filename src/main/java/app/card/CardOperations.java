package app.card;

import app.card.error.CardInteractorError;
import app.result.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * unfreezeCard and freezeCard can fail with CardInteractorError; updateFreezeStatus completes with Unit only.
 */
public interface CardOperations {
    Object unfreezeCard(Continuation<? super Result<? extends CardInteractorError, Unit>> continuation);

    Object updateFreezeStatus(Continuation<? super Unit> continuation);

    Object freezeCard(Continuation<? super Result<? extends CardInteractorError, Unit>> continuation);
}
