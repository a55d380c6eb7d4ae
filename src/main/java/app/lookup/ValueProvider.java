/*
 * Exposes one untyped value, so callers must cast the returned Object themselves.
 */
package app.lookup;

public interface ValueProvider {
    Object getValue();
}
