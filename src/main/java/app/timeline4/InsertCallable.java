/*
 * Callable that inserts the held transactions through the database's transactionDao inside one
 * Room transaction and returns Unit.
 */
package app.timeline4;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;

public final class InsertCallable implements Callable {
    public final TimelineDatabase database;
    public final List transactions;

    public InsertCallable(TimelineDatabase timelineDatabase, ArrayList arrayList) {
        this.database = timelineDatabase;
        this.transactions = arrayList;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        TimelineDatabase timelineDatabase = this.database;
        RoomDatabase roomDatabase = timelineDatabase.roomDatabase;
        roomDatabase.beginTransaction();
        try {
            timelineDatabase.transactionDao.insert(this.transactions);
            // This is reached only when insert does not throw; otherwise endTransaction in finally
            // rolls back the whole batch, so none of the list is kept and the exception reaches
            // the caller.
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
