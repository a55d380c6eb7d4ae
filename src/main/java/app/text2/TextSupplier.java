/*
 * Suspending contract that produces one string through its continuation.
 */
package app.text2;

import kotlin.coroutines.Continuation;

public interface TextSupplier {
    Object fetch(Continuation<? super String> continuation);
}
