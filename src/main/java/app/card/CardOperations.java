package app.card;

import app.card.error.CardInteractorError;
import app.core.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * setPrimary and update can fail with CardInteractorError; remove completes with Unit only.
 */
public interface CardOperations {
    Object setPrimary(Continuation<? super Result<? extends CardInteractorError, Unit>> continuation);

    Object remove(Continuation<? super Unit> continuation);

    Object update(Continuation<? super Result<? extends CardInteractorError, Unit>> continuation);
}
