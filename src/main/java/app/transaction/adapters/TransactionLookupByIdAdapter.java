/*
 * Implements TransactionStatusSource.fetchStatus by forwarding the id and continuation to
 * TransactionsDataService.declineTransaction; its TransactionAuthResponse, or the suspension
 * marker, is returned to the caller unchanged.
 */
package app.transaction.adapters;

import kotlin.coroutines.Continuation;

import transaction.TransactionAuthResponse;
import app.auth3.TransactionsDataService;
import app.transaction.TransactionStatusSource;

public final class TransactionLookupByIdAdapter implements TransactionStatusSource {
    public final TransactionsDataService service;

    public TransactionLookupByIdAdapter(TransactionsDataService transactionsDataService) {
        this.service = transactionsDataService;
    }

    @Override
    public final Object fetchStatus(String id, Continuation<? super TransactionAuthResponse> continuation) {
        return this.service.declineTransaction(id, continuation);
    }
}
