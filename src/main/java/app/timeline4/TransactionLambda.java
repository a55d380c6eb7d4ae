/*
 * Function1 that receives a Continuation and replaces all timeline transactions in the database
 * with the held list through TimelineDaoDefaults.replaceAllTransactions, returning whatever that
 * suspending call returns.
 */
package app.timeline4;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class TransactionLambda implements Function1 {
    public final TimelineDatabase database;
    public final List transactions;

    public TransactionLambda(TimelineDatabase timelineDatabase, ArrayList arrayList) {
        this.database = timelineDatabase;
        this.transactions = arrayList;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        TimelineDatabase timelineDatabase = this.database;
        // getClass() throws NullPointerException here if database is null, before the replacement
        // starts.
        timelineDatabase.getClass();
        return TimelineDao.TimelineDaoDefaults.INSTANCE.replaceAllTransactions(timelineDatabase, this.transactions, continuation);
    }
}
