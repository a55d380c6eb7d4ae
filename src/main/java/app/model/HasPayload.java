/*
 * Implemented by types that can hand back their RequestWrapper payload.
 */
package app.model;

public interface HasPayload {
    RequestWrapper getPayload();
}
