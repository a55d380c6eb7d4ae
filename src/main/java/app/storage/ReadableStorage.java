/*
 * Suspend-style read of one string argument that resumes with a String.
 */
package app.storage;

import kotlin.coroutines.Continuation;

public interface ReadableStorage {

    Object read(String str, Continuation<? super String> continuation);
}
