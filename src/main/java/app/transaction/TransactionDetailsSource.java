package app.transaction;

import details.TransactionDetails;

import kotlin.coroutines.Continuation;

public interface TransactionDetailsSource {
    /**
     * Suspending lookup by string key; gives TransactionDetails or the suspension marker.
     */
    Object fetchDetails(String str, Continuation<? super TransactionDetails> continuation);
}
