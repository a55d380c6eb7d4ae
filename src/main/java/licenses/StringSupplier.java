/*
 * Suspending supplier that takes no input and completes with a String.
 */
package licenses;

import kotlin.coroutines.Continuation;

public interface StringSupplier {
    Object get(Continuation<? super String> continuation);
}
