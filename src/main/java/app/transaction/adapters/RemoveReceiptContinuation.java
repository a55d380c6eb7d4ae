/*
 * Keeps the suspended state of a receipt-removal call: the step reached in label, the resumed
 * value in result, and the receipt, ids and reference that remove needs again after it resumes.
 */
package app.transaction.adapters;

import kotlin.coroutines.Continuation;

import app.auth3.ReceiptRepository;
import y60.ContinuationImpl;
import y60.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.domain.usecase.transaction.impl.TransactionReceiptsInteractorImpl", f = "TransactionReceiptsInteractorImpl.kt", l = {68, 67}, m = "removeReceipt")
public final class RemoveReceiptContinuation extends ContinuationImpl {
    public final TransactionReceiptsInteractorImpl interactor;
    public int label;
    public ReceiptRepository receipt;
    public long receiptId;
    public String receiptReference;
    public Object result;
    public long transactionId;

    public RemoveReceiptContinuation(TransactionReceiptsInteractorImpl transactionReceiptsInteractorImpl, Continuation<? super RemoveReceiptContinuation> continuation) {
        super((Continuation) continuation);
        this.interactor = transactionReceiptsInteractorImpl;
    }

    // Marks the call as resumed and re-enters the suspending method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit keeps the step in the low bits, so label 1 becomes 0x80000001;
        // remove can then tell a resumption through this object apart from a new call.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.remove(0L, null, this);
    }
}
