/*
 * Handles a SubmitRequest synchronously and returns an untyped Object result.
 */
package app.session;

public interface SyncHandler {
    Object handle(SubmitRequest submitRequest);
}
