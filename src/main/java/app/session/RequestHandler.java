package app.session;

import kotlin.coroutines.Continuation;

/**
 * Handles a single suspending request; the result type is left open as Object.
 */
public interface RequestHandler {
    Object handle(Continuation continuation);
}
