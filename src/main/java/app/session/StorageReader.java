/*
 * Suspending read taking one string argument, with its result type left open.
 */
package app.session;

import java.io.Serializable;

import kotlin.coroutines.Continuation;

public interface StorageReader {
    Object read(String str, Continuation continuation);
}
