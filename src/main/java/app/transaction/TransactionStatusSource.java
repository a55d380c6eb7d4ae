package app.transaction;

import details.TransactionDetails;

import kotlin.coroutines.Continuation;

public interface TransactionStatusSource {
    /**
     * Suspending lookup by string key; also completes with TransactionDetails, not a status type.
     */
    Object fetchStatus(String str, Continuation<? super TransactionDetails> continuation);
}
