package app.transaction;

import jaja.co.uk.domain.entity.transactions.TransactionsConfirmationDetails;

import kotlin.coroutines.Continuation;

public interface SerializableSource {
    /**
     * Suspending: the confirmation details are delivered through the Continuation.
     */
    Object fetchSerializable(Continuation<? super TransactionsConfirmationDetails> continuation);
}
