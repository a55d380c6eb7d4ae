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
        // Reuses the cached statement when it is free, otherwise creates a new one; Room rejects
        // this on the main thread unless main-thread queries are allowed.
        SupportSQLiteStatement supportSQLiteStatementAcquire = sharedSQLiteStatement.acquire();
        RoomDatabase roomDatabase = timelineDatabase.roomDatabase;
        roomDatabase.beginTransaction();
        try {
            supportSQLiteStatementAcquire.executeUpdateDelete();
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
