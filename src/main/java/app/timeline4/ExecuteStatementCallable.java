package app.timeline4;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs the shared statement once inside a transaction.
 */
public final class ExecuteStatementCallable implements Callable {
    public final TimelineDatabase database;

    public ExecuteStatementCallable(TimelineDatabase timelineDatabase) {
        this.database = timelineDatabase;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        TimelineDatabase timelineDatabase = this.database;
        SharedSQLiteStatement sharedSQLiteStatement = timelineDatabase.sharedStatement;
        // Room rejects this on the main thread unless main-thread queries are allowed.
        sharedSQLiteStatement.a.assertNotMainThread();
        // Reuses the cached statement when it is free, otherwise creates a new one.
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.b.compareAndSet(false, true) ? (SupportSQLiteStatement) sharedSQLiteStatement.c.getValue() : sharedSQLiteStatement.a();
        RoomDatabase roomDatabase = timelineDatabase.roomDatabase;
        roomDatabase.beginTransaction();
        try {
            supportSQLiteStatementAcquire.G();
            roomDatabase.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            roomDatabase.endTransaction();
            // Released after the transaction ends, even on failure, so a cached statement is freed
            // for the next caller.
            sharedSQLiteStatement.release(supportSQLiteStatementAcquire);
        }
    }
}
