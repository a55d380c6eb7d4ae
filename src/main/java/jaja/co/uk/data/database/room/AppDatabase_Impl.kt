/*
 * Concrete Room database that builds the SQLite schema for three timeline tables, checks an
 * existing file against that schema on open, and hands out one shared DAO instance.
 * createOpenHelper plugs a RoomOpenHelper delegate into the configured SQLite factory. That
 * delegate creates, drops, validates and opens the database, and passes each of those events on to
 * any registered RoomDatabase callbacks. The table names and column definitions are written out in
 * createAllTables, onValidateSchema, the invalidation tracker and clearAllTables, so all of these
 * must be changed together. The DAO is built on first request and then reused.
 */
package jaja.co.uk.data.database.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.timeline4.TimelineDao
import app.timeline4.TimelineDatabase
import java.util.Arrays
import java.util.Collections

class AppDatabase_Impl : AppDatabase() {
    @Volatile
    @JvmField
    var _timelineDao: TimelineDatabase? = null

    /**
     * Builds the SQLite open helper whose callback runs the schema steps below; Room keeps the
     * returned helper as openHelper, which clearAllTables later reads from.
     */
    public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
        // Delegate(1) declares schema version 1. The same identity hash string is passed twice
        // here and also written by the master-table insert, and RoomOpenHelper compares the stored
        // hash with it on open to tell whether the schema on disk matches this code.
        val _openCallback: SupportSQLiteOpenHelper.Callback =
                RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
                    // Runs when the database file is first created and again after dropAllTables;
                    // IF NOT EXISTS keeps a rerun harmless. Each table has a single-column primary
                    // key and no indices or foreign keys, which is exactly what onValidateSchema
                    // expects.
                    public override fun createAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("CREATE TABLE IF NOT EXISTS `timeline_header` (`dateId` TEXT NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`dateId`))")
                        // Money amounts are stored as TEXT, transactionFee and awardEarned as REAL
                        // NOT NULL, while fxRateJajaAccountToOriginal and postingDate may be null;
                        // each column's nullability here must match the notNull flag it gets in
                        // onValidateSchema.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `timeline_transactions` (`id` INTEGER NOT NULL, `monthId` TEXT NOT NULL, `accountId` INTEGER NOT NULL, `customerId` INTEGER NOT NULL, `merchant` TEXT NOT NULL, `merchantImageUrl` TEXT, `country` TEXT, `city` TEXT, `location` TEXT, `referencedTrxId` INTEGER NOT NULL, `entityType` TEXT NOT NULL, `displayName` TEXT, `source` TEXT, `transactionType` TEXT NOT NULL, `debitCreditFlag` TEXT NOT NULL, `originalCurrency` TEXT NOT NULL, `originalAmount` TEXT NOT NULL, `issuerCurrency` TEXT NOT NULL, `issuerAmount` TEXT NOT NULL, `accountCurrency` TEXT NOT NULL, `accountAmount` TEXT NOT NULL, `maskedCardNumber` TEXT NOT NULL, `cardId` INTEGER NOT NULL, `authorizationRef` TEXT, `tags` TEXT NOT NULL, `cardholderName` TEXT, `transactionFee` REAL NOT NULL, `fxRateJajaAccountToOriginal` REAL, `originatorDateTime` INTEGER NOT NULL, `postingDate` INTEGER, `primarySupplementaryFlag` TEXT NOT NULL, `useDefaultIcon` TEXT, `awardEarned` REAL NOT NULL, `evaluationOption` TEXT, PRIMARY KEY(`id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS `timeline_activities` (`id` INTEGER NOT NULL, `monthId` TEXT NOT NULL, `header` TEXT NOT NULL, `body` TEXT NOT NULL, `creation_date` INTEGER NOT NULL, `loggedActivityId` INTEGER NOT NULL, `awardEarned` REAL, `iconRef` TEXT NOT NULL, PRIMARY KEY(`id`))")
                        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                        // Records the identity hash that RoomOpenHelper reads back on later opens;
                        // INSERT OR REPLACE overwrites any earlier row with the same id, so only
                        // one hash row is kept.
                        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7eea2d21b9baba1aa63df77ff6b97561')")
                    }

                    // Drops the three entity tables but leaves room_master_table, then tells every
                    // registered callback that a destructive migration happened, so callbacks run
                    // after the data is already gone.
                    public override fun dropAllTables(db: SupportSQLiteDatabase) {
                        db.execSQL("DROP TABLE IF EXISTS `timeline_header`")
                        db.execSQL("DROP TABLE IF EXISTS `timeline_transactions`")
                        db.execSQL("DROP TABLE IF EXISTS `timeline_activities`")
                        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                        if (_callbacks != null) {
                            for (_callback: RoomDatabase.Callback in _callbacks) {
                                _callback.onDestructiveMigration(db)
                            }
                        }
                    }

                    // Passes first-time creation on to registered callbacks; a null callback list
                    // means none were registered, and the loop is skipped.
                    public override fun onCreate(db: SupportSQLiteDatabase) {
                        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                        if (_callbacks != null) {
                            for (_callback: RoomDatabase.Callback in _callbacks) {
                                _callback.onCreate(db)
                            }
                        }
                    }

                    // Stores the open database in mDatabase, then sets up change tracking on it,
                    // and only after that calls onOpen on each callback, so a callback that writes
                    // to a tracked table runs with tracking already in place.
                    public override fun onOpen(db: SupportSQLiteDatabase) {
                        mDatabase = db
                        internalInitInvalidationTracker(db)
                        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
                        if (_callbacks != null) {
                            for (_callback: RoomDatabase.Callback in _callbacks) {
                                _callback.onOpen(db)
                            }
                        }
                    }

                    // Builds the expected TableInfo for each table from fixed column lists and
                    // compares it with TableInfo.read of the live database. Tables are checked in
                    // the order header, transactions, activities; the first mismatch returns an
                    // invalid result whose message shows both structures, and the later tables are
                    // not checked.
                    public override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
                        val _columnsTimelineHeader: HashMap<String, TableInfo.Column> =
                                HashMap<String, TableInfo.Column>(2)
                        // Column arguments are name, SQL type, notNull, primary-key position and
                        // default value. Here dateId has position 1 as the sole key column, and
                        // every other column has position 0.
                        _columnsTimelineHeader.put("dateId", TableInfo.Column("dateId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineHeader.put("date", TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        // Empty sets mean no foreign keys or indices are expected, so an index
                        // added to the live table alone would make validation fail.
                        val _foreignKeysTimelineHeader: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesTimelineHeader: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoTimelineHeader: TableInfo = TableInfo("timeline_header", _columnsTimelineHeader, _foreignKeysTimelineHeader, _indicesTimelineHeader)
                        val _existingTimelineHeader: TableInfo =
                                TableInfo.read(_db, "timeline_header")
                        // Any difference in column set, type, nullability, key position, foreign
                        // keys or indices makes the two TableInfo objects unequal.
                        if (! _infoTimelineHeader.equals(_existingTimelineHeader)) {
                            return RoomOpenHelper.ValidationResult(false, """
                                |timeline_header(jaja.co.uk.data.database.room.entities.TimelineHeaderDto).
                                | Expected:
                                |""".trimMargin() + _infoTimelineHeader + "\n Found:\n" + _existingTimelineHeader)
                        }
                        // Capacity 34 matches the number of columns in the CREATE statement for
                        // timeline_transactions; a column added there needs a matching put here.
                        val _columnsTimelineTransactions: HashMap<String, TableInfo.Column> =
                                HashMap<String, TableInfo.Column>(34)
                        _columnsTimelineTransactions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("monthId", TableInfo.Column("monthId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("accountId",
                                TableInfo.Column("accountId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("customerId",
                                TableInfo.Column("customerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("merchant", TableInfo.Column("merchant", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("merchantImageUrl",
                                TableInfo.Column("merchantImageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("country", TableInfo.Column("country", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("referencedTrxId",
                                TableInfo.Column("referencedTrxId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("entityType",
                                TableInfo.Column("entityType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("displayName",
                                TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("source", TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("transactionType",
                                TableInfo.Column("transactionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("debitCreditFlag",
                                TableInfo.Column("debitCreditFlag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("originalCurrency",
                                TableInfo.Column("originalCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("originalAmount",
                                TableInfo.Column("originalAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("issuerCurrency",
                                TableInfo.Column("issuerCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("issuerAmount",
                                TableInfo.Column("issuerAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("accountCurrency",
                                TableInfo.Column("accountCurrency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("accountAmount",
                                TableInfo.Column("accountAmount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("maskedCardNumber",
                                TableInfo.Column("maskedCardNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("cardId", TableInfo.Column("cardId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("authorizationRef",
                                TableInfo.Column("authorizationRef", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("cardholderName",
                                TableInfo.Column("cardholderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        // notNull is true because the table declares transactionFee as REAL NOT
                        // NULL; changing only one side makes validation fail on the next open.
                        _columnsTimelineTransactions.put("transactionFee",
                                TableInfo.Column("transactionFee", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("fxRateJajaAccountToOriginal",
                                TableInfo.Column("fxRateJajaAccountToOriginal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("originatorDateTime",
                                TableInfo.Column("originatorDateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("postingDate",
                                TableInfo.Column("postingDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("primarySupplementaryFlag",
                                TableInfo.Column("primarySupplementaryFlag", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("useDefaultIcon",
                                TableInfo.Column("useDefaultIcon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        // awardEarned is non-null in timeline_transactions but nullable in
                        // timeline_activities, so its two notNull flags differ to match each
                        // CREATE statement.
                        _columnsTimelineTransactions.put("awardEarned",
                                TableInfo.Column("awardEarned", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineTransactions.put("evaluationOption",
                                TableInfo.Column("evaluationOption", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysTimelineTransactions: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesTimelineTransactions: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoTimelineTransactions: TableInfo = TableInfo("timeline_transactions", _columnsTimelineTransactions, _foreignKeysTimelineTransactions, _indicesTimelineTransactions)
                        val _existingTimelineTransactions: TableInfo =
                                TableInfo.read(_db, "timeline_transactions")
                        if (! _infoTimelineTransactions.equals(_existingTimelineTransactions)) {
                            return RoomOpenHelper.ValidationResult(false, """
                                |timeline_transactions(jaja.co.uk.data.database.room.entities.TransactionDto).
                                | Expected:
                                |""".trimMargin() + _infoTimelineTransactions + "\n Found:\n" + _existingTimelineTransactions)
                        }
                        // Capacity 8 equals the column count of timeline_activities; creation_date
                        // keeps its underscore name in both the table and this map.
                        val _columnsTimelineActivities: HashMap<String, TableInfo.Column> =
                                HashMap<String, TableInfo.Column>(8)
                        _columnsTimelineActivities.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineActivities.put("monthId", TableInfo.Column("monthId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineActivities.put("header", TableInfo.Column("header", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineActivities.put("body", TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineActivities.put("creation_date",
                                TableInfo.Column("creation_date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineActivities.put("loggedActivityId",
                                TableInfo.Column("loggedActivityId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineActivities.put("awardEarned",
                                TableInfo.Column("awardEarned", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        _columnsTimelineActivities.put("iconRef", TableInfo.Column("iconRef", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                        val _foreignKeysTimelineActivities: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
                        val _indicesTimelineActivities: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
                        val _infoTimelineActivities: TableInfo = TableInfo("timeline_activities", _columnsTimelineActivities, _foreignKeysTimelineActivities, _indicesTimelineActivities)
                        val _existingTimelineActivities: TableInfo =
                                TableInfo.read(_db, "timeline_activities")
                        if (! _infoTimelineActivities.equals(_existingTimelineActivities)) {
                            return RoomOpenHelper.ValidationResult(false, """
                                |timeline_activities(jaja.co.uk.data.database.room.entities.TimelineActivityDto).
                                | Expected:
                                |""".trimMargin() + _infoTimelineActivities + "\n Found:\n" + _existingTimelineActivities)
                        }
                        // Reached only when all three tables match.
                        return RoomOpenHelper.ValidationResult(true, null)
                    }
                }, "7eea2d21b9baba1aa63df77ff6b97561", "7eea2d21b9baba1aa63df77ff6b97561")
        // The helper comes from config's own factory, sqliteOpenHelperFactory, with the checking callback
        // attached.
        val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
                SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
        val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
        return _helper
    }

    /**
     * Lists the tables whose changes Room reports to observers; the empty maps mean there are no
     * FTS shadow tables and no views. The names must match the tables created above.
     */
    public override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "timeline_header",
                "timeline_transactions", "timeline_activities")
    }

    /**
     * Deletes every row from the three tables in one transaction, keeping the tables themselves,
     * and then tries to shrink the file.
     */
    public override fun clearAllTables() {
        // Rejects calls on the main thread unless main-thread queries were allowed in the builder,
        // because the deletes, checkpoint and VACUUM all block on disk work.
        super.assertNotMainThread()
        val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
        try {
            super.beginTransaction()
            _db.execSQL("DELETE FROM `timeline_header`")
            _db.execSQL("DELETE FROM `timeline_transactions`")
            _db.execSQL("DELETE FROM `timeline_activities`")
            // If any DELETE throws, this line is skipped, and endTransaction in finally rolls back
            // all three deletes together.
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // Runs a full WAL checkpoint so the deletions reach the main file before VACUUM; the
            // query returns a cursor that is closed at once, since only its side effect matters.
            _db.query("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM runs only outside a transaction.
            if (!_db.inTransaction()) {
                // When clearAllTables is called inside an outer transaction, endTransaction above
                // only closes the nested level, so inTransaction stays true and the VACUUM is
                // skipped.
                _db.execSQL("VACUUM")
            }
        }
    }

    /**
     * Room reads this map to find which converter instances each DAO needs; the empty list for
     * TimelineDao means it needs none.
     */
    protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
                HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(TimelineDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * No auto-migration specs are required, so the builder needs none supplied.
     */
    public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
                HashSet<Class<out AutoMigrationSpec>>()
        return _autoMigrationSpecsSet
    }

    /**
     * Returns no auto-migrations, so the spec map argument is not used; any schema change past
     * version 1 has to come from migrations given to the builder or from destructive fallback.
     */
    public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: List<Migration> = Arrays.asList(*arrayOf<Migration>())
        return _autoMigrations
    }

    /**
     * Double-checked locking. The fast path returns the cached DAO without locking; otherwise the
     * lock on this database lets only one thread build it, and the second check stops a thread
     * that waited on the lock from building another. Every caller gets the same object for the
     * life of this database.
     */
    public override fun getTimelineDao(): TimelineDao {
        if (_timelineDao != null) {
            return _timelineDao!!
        }
        synchronized(this) {
            if (_timelineDao == null) {
                _timelineDao = TimelineDatabase(this)
            }
            return _timelineDao!!
        }
    }
}
