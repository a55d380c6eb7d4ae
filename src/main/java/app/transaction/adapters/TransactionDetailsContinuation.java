/*
 * Holds the suspended state for TransactionsConfirmationDetailsProvider.fetchSerializable, which
 * takes no arguments besides this continuation, so only the step in label and the resumed value
 * need saving.
 */
package app.transaction.adapters;

import kotlin.coroutines.Continuation;

import y60.ContinuationImpl;
import y60.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.domain.usecase.transaction.impl.TransactionAuthorizationBannerInteractorImpl", f = "TransactionAuthorizationBannerInteractorImpl.kt", l = 12, m = "transactionDetails")
public final class TransactionDetailsContinuation extends ContinuationImpl {
    public final TransactionsConfirmationDetailsProvider interactor;
    public int label;
    public Object result;

    public TransactionDetailsContinuation(TransactionsConfirmationDetailsProvider transactionsConfirmationDetailsProvider, Continuation<? super TransactionDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.interactor = transactionsConfirmationDetailsProvider;
    }

    // Marks the call as resumed and re-enters the suspending method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this object as already in progress, while the low 31 bits keep the
        // step; a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.fetchSerializable(this);
    }
}
