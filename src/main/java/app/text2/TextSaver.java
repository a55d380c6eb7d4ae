/*
 * Suspending contract that stores a pair of strings and completes with Unit.
 */
package app.text2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface TextSaver {
    Object save(String str, String str2, Continuation<? super Unit> continuation);
}
