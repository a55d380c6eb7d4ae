/*
 * Suspending check that completes with a Boolean.
 */
package app.flags;

import kotlin.coroutines.Continuation;

public interface BooleanSource {
    public Object check(Continuation<? super Boolean> continuation);
}
