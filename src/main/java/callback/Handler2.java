package callback;

import kotlin.coroutines.Continuation;

/**
 * Single-method source that loads a result (a suspending call: the result or the suspension
 * marker).
 */
public interface Handler2<T> {
   Object handle(Continuation<? super T> continuation);
}
