/*
 * Suspending lookup that returns a TransactionAuthResponse for one string key.
 */
package app.transaction;

import transaction.TransactionAuthResponse;

import kotlin.coroutines.Continuation;

public interface TransactionStatusSource {
    Object fetchStatus(String str, Continuation<? super TransactionAuthResponse> continuation);
}
