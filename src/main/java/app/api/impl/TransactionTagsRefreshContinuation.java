package app.api.impl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.example.data.api.impl.TransactionTagsAPIImpl", f = "TransactionTagsAPIImpl.kt", l = {14}, m = "refresh")
public final class TransactionTagsRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final TransactionTagsAPIImpl outer;

    public TransactionTagsRefreshContinuation(TransactionTagsAPIImpl transactionTagsAPIImpl, Continuation<? super TransactionTagsRefreshContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = transactionTagsAPIImpl;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Saved before refresh is called again so the resumed call can read it. The OR sets only
        // the top bit, e.g. state 1 becomes -2147483647, leaving the step number intact.
        this.result = obj;
        // flags the state so the outer call resumes instead of starting over
        this.state |= Integer.MIN_VALUE;
        return this.outer.refresh(0L, null, 0L, this);
    }
}
