/*
 * Suspending lookup that returns a TransactionAuthResponse for one string key.
 */
package app.transaction;

import transaction.TransactionAuthResponse;

import kotlin.coroutines.Continuation;

public interface TransactionDetailsSource {
    Object fetchDetails(String str, Continuation<? super TransactionAuthResponse> continuation);
}
