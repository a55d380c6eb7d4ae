package app.session;

/**
 * Handles a single request; the result type is left open as Object.
 */
public interface RequestHandler {
    Object handle(Request request);
}
