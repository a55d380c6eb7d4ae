/*
 * Suspending source that delivers one transaction's confirmation details through its continuation.
 */
package app.transaction;

import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails;

import kotlin.coroutines.Continuation;

public interface ConfirmationSource {
    Object fetchConfirmation(Continuation<? super TransactionConfirmationDetails> continuation);
}
