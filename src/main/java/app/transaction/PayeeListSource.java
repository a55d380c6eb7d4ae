/*
 * Suspending source that delivers a list of payee strings.
 */
package app.transaction;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PayeeListSource {
    Object fetchPayees(Continuation<? super List<String>> continuation);
}
