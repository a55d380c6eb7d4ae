package app.banner.contract;

import app.chat.storage.Labelled;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Handles a labelled action; suspends, so callers supply a continuation.
 */
public interface ResultHandler {
    public Object handle(Labelled labelled, Continuation<? super Unit> continuation);
}
