package app.card;

import app.card.error.ErrorState;
import app.result.Result;

import kotlin.coroutines.Continuation;

public interface PinExchanger {
    /**
     * Exchanges the passcode for the card PIN, failing with ErrorState inside Result.
     */
    Object obtainPIN(String password, Continuation<? super Result<? extends ErrorState, String>> continuation);
}
