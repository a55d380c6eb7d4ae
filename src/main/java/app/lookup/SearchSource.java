/*
 * Looks up one ServiceVersion by a string key, with the result delivered through the continuation.
 */
package app.lookup;

import app.version.ServiceVersion;

import kotlin.coroutines.Continuation;

public interface SearchSource {
    Object lookup(String str, Continuation<? super ServiceVersion> continuation);
}
