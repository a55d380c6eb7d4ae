/*
 * Declares one suspending call that resolves a CardState, given whether a saved fallback exists.
 */
package app.card.validation;

import kotlin.coroutines.Continuation;

/**
 * Resolves a {@link CardState}.
 */
public interface CardStateResolver {

  Object resolveState(boolean hasSavedFallback, Continuation<? super CardState> $completion);
}
