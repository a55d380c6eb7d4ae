/*
 * Holds the suspended state of TransactionReceiptsAPIImpl.downloadReceipt. When resumed, it stores
 * the incoming result, flags state and calls downloadReceipt again with itself as the
 * continuation. That lets the method continue from the saved fields.
 */
package app.api.impl;

import app.download.FileSaver;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.data.api.impl.TransactionReceiptsAPIImpl", f = "TransactionReceiptsAPIImpl.kt", l = {74, 72}, m = "downloadReceipt")
public final class DownloadReceiptContinuation extends ContinuationImpl {
    // request and receiptId keep their values across a suspension; nothing in this class assigns
    // them.
    public FileSaver request;
    public String receiptId;
    public Object result;
    // OR with Integer.MIN_VALUE sets only the sign bit and leaves the low bits alone: a state of 1
    // becomes -2147483647.
    public int state;
    public final TransactionReceiptsAPIImpl outer;

    public DownloadReceiptContinuation(TransactionReceiptsAPIImpl transactionReceiptsAPIImpl, Continuation<? super DownloadReceiptContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = transactionReceiptsAPIImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flags the state so the outer call resumes instead of starting over
        this.state |= Integer.MIN_VALUE;
        // Returns whatever downloadReceipt returns, which may be the suspension marker again if it
        // suspends once more.
        return this.outer.downloadReceipt(0L, 0L, null, null, this);
    }
}
