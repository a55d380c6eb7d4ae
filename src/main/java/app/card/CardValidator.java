/*
 * Checks a card id, expiry and PIN in one suspending call that resolves to a Result pairing
 * ActivationStatus with Boolean.
 */
package app.card;

import activation.ActivationStatus;
import app.result.Result;

import kotlin.coroutines.Continuation;

public interface CardValidator {
    Object validate(long cardId, String expiry, String pin, Continuation<? super Result<? extends ActivationStatus, Boolean>> continuation);
}
