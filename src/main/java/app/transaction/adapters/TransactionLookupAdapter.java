/*
 * Answers TransactionDetailsSource.fetchDetails by calling
 * TransactionsDataService.confirmTransaction with the same id and continuation, so the caller
 * receives either the TransactionAuthResponse or a suspension marker from that service call.
 */
package app.transaction.adapters;

import kotlin.coroutines.Continuation;

import transaction.TransactionAuthResponse;
import app.auth3.TransactionsDataService;
import app.transaction.TransactionDetailsSource;

public final class TransactionLookupAdapter implements TransactionDetailsSource {
    public final TransactionsDataService service;

    public TransactionLookupAdapter(TransactionsDataService transactionsDataService) {
        this.service = transactionsDataService;
    }

    @Override
    public final Object fetchDetails(String id, Continuation<? super TransactionAuthResponse> continuation) {
        return this.service.confirmTransaction(id, continuation);
    }
}
