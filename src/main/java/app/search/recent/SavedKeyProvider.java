/*
 * Returns a saved key through an untyped continuation, so callers must cast the result.
 */
package app.search.recent;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public interface SavedKeyProvider {
    Object getSavedKey(Continuation continuation);
}
