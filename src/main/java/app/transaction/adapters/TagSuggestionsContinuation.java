/*
 * Carries the suspended state of TransactionSearcher's fetchPayload across a suspension, saving
 * the query string, the step in label and the value the call resumes with.
 */
package app.transaction.adapters;

import kotlin.coroutines.Continuation;

import y60.ContinuationImpl;
import y60.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.domain.usecase.transaction.impl.TagSuggestionsInteractorImpl", f = "TagSuggestionsInteractorImpl.kt", l = 13, m = "suggestions")
public final class TagSuggestionsContinuation extends ContinuationImpl {
    public String query;
    public final TransactionSearcher interactor;
    public int label;
    public Object result;

    public TagSuggestionsContinuation(TransactionSearcher transactionSearcher, Continuation<? super TagSuggestionsContinuation> continuation) {
        super((Continuation) continuation);
        this.interactor = transactionSearcher;
    }

    // Marks the call as resumed and re-enters the suspending method.
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE marks a resumption without losing the step: label 0 becomes
        // 0x80000000, which still masks back to step 0.
        this.label |= Integer.MIN_VALUE;
        return this.interactor.fetchPayload(null, this);
    }
}
