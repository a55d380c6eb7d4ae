/*
 * Continuation object for TimelineDao.DefaultImpls.deleteAndInsertPendingTransactions that holds
 * the dao, the transaction list, the resume result and the state label between suspensions. The
 * one-argument constructor links it to the caller's continuation. invokeSuspend saves the result,
 * sets the top bit of label and calls the static function again with a null dao and list plus this
 * object.
 */
package app.timeline4;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "jaja.co.uk.data.database.room.dao.TimelineDao$DefaultImpls", f = "TimelineDao.kt", l = {35, 36}, m = "deleteAndInsertPendingTransactions")
public final class DeleteAndInsertContinuation extends ContinuationImpl {
    public TimelineDao dao;
    public int label;
    public Object result;
    public List transactions;

    // Always throws; not meant to be called.
    public DeleteAndInsertContinuation() {
        super(null);
        throw null;
    }

    public DeleteAndInsertContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TimelineDao.DefaultImpls.deleteAndInsertPendingTransactions(null, null, this);
    }
}
