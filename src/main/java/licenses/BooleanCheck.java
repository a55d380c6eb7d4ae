/*
 * Suspending check that takes a string and completes with a Boolean.
 */
package licenses;

import kotlin.coroutines.Continuation;

public interface BooleanCheck {
    Object check(String str, Continuation<? super Boolean> continuation);
}
