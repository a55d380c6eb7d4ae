package app.card;

import app.card.error.ErrorState;
import app.core.Result;

import kotlin.coroutines.Continuation;

public interface PinExchanger {
    /**
     * Exchanges an id for a String, failing with ErrorState inside Result.
     */
    Object exchange(String id, Continuation<? super Result<? extends ErrorState, String>> continuation);
}
