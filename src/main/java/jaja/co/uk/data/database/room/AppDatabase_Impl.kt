package jaja.co.uk.data.database.room

import app.actions3.c0_2
import app.actions3.g_2
import app.actions3.p_2
import app.timeline4.TimelineDao
import app.timeline4.TimelineDatabase
import java.util.Arrays
import java.util.Collections

/**
 * Declares the three timeline tables, checks their layout on open and can clear all three at once.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Volatile is needed because getTimelineDao reads this field outside the lock; without it,
     * another thread might not see a reference already set.
     */
    @Volatile
    @JvmField
    var _timelineDao: TimelineDatabase? = null

    public override fun e(config: g_2): x4.c_2 {
        val _openCallback: c0_2 =
                c0_2(config, object : c0_2.a_2() {
                    // Tables are checked in order: header, transactions, activities. The first
                    // mismatch returns false with an Expected/Found message naming the table and
                    // its entity class. True comes back only when all three match.
                    public override fun a(_db: y4.c_2): c0_2.b_2 {
                        val _columnsTimelineHeader: HashMap<String, u4.b_2.a_2> =
                                HashMap<String, u4.b_2.a_2>(2)
                        _columnsTimelineHeader.put("dateId", u4.b_2.a_2(1, 1, "dateId", "TEXT", null, true))
                        _columnsTimelineHeader.put("date", u4.b_2.a_2(0, 1, "date", "TEXT", null, true))
                        val _foreignKeysTimelineHeader: HashSet<Any> = HashSet<Any>(0)
                        val _indicesTimelineHeader: HashSet<Any> = HashSet<Any>(0)
                        val _infoTimelineHeader: u4.b_2 = u4.b_2("timeline_header", _columnsTimelineHeader, _foreignKeysTimelineHeader, _indicesTimelineHeader)
                        val _existingTimelineHeader: u4.b_2 =
                                u4.b_2.a(_db, "timeline_header")
                        // The whole expected description is compared with the one read from the
                        // database, so changing any column's name, type or arguments here without
                        // changing the table itself fails the check.
                        if (! _infoTimelineHeader.equals(_existingTimelineHeader)) {
                            return c0_2.b_2(false, """
                                |timeline_header(jaja.co.uk.data.database.room.entities.TimelineHeaderDto).
                                | Expected:
                                |""".trimMargin() + _infoTimelineHeader + "\n Found:\n" + _existingTimelineHeader)
                        }
                        val _columnsTimelineTransactions: HashMap<String, u4.b_2.a_2> =
                                HashMap<String, u4.b_2.a_2>(34)
                        _columnsTimelineTransactions.put("id", u4.b_2.a_2(1, 1, "id", "INTEGER", null, true))
                        _columnsTimelineTransactions.put("monthId", u4.b_2.a_2(0, 1, "monthId", "TEXT", null, true))
                        _columnsTimelineTransactions.put("accountId",
                                u4.b_2.a_2(0, 1, "accountId", "INTEGER", null, true))
                        _columnsTimelineTransactions.put("customerId",
                                u4.b_2.a_2(0, 1, "customerId", "INTEGER", null, true))
                        _columnsTimelineTransactions.put("merchant", u4.b_2.a_2(0, 1, "merchant", "TEXT", null, true))
                        _columnsTimelineTransactions.put("merchantImageUrl",
                                u4.b_2.a_2(0, 1, "merchantImageUrl", "TEXT", null, false))
                        _columnsTimelineTransactions.put("country", u4.b_2.a_2(0, 1, "country", "TEXT", null, false))
                        _columnsTimelineTransactions.put("city", u4.b_2.a_2(0, 1, "city", "TEXT", null, false))
                        _columnsTimelineTransactions.put("location", u4.b_2.a_2(0, 1, "location", "TEXT", null, false))
                        _columnsTimelineTransactions.put("referencedTrxId",
                                u4.b_2.a_2(0, 1, "referencedTrxId", "INTEGER", null, true))
                        _columnsTimelineTransactions.put("entityType",
                                u4.b_2.a_2(0, 1, "entityType", "TEXT", null, true))
                        _columnsTimelineTransactions.put("displayName",
                                u4.b_2.a_2(0, 1, "displayName", "TEXT", null, false))
                        _columnsTimelineTransactions.put("source", u4.b_2.a_2(0, 1, "source", "TEXT", null, false))
                        _columnsTimelineTransactions.put("transactionType",
                                u4.b_2.a_2(0, 1, "transactionType", "TEXT", null, true))
                        _columnsTimelineTransactions.put("debitCreditFlag",
                                u4.b_2.a_2(0, 1, "debitCreditFlag", "TEXT", null, true))
                        _columnsTimelineTransactions.put("originalCurrency",
                                u4.b_2.a_2(0, 1, "originalCurrency", "TEXT", null, true))
                        _columnsTimelineTransactions.put("originalAmount",
                                u4.b_2.a_2(0, 1, "originalAmount", "TEXT", null, true))
                        _columnsTimelineTransactions.put("issuerCurrency",
                                u4.b_2.a_2(0, 1, "issuerCurrency", "TEXT", null, true))
                        _columnsTimelineTransactions.put("issuerAmount",
                                u4.b_2.a_2(0, 1, "issuerAmount", "TEXT", null, true))
                        _columnsTimelineTransactions.put("accountCurrency",
                                u4.b_2.a_2(0, 1, "accountCurrency", "TEXT", null, true))
                        _columnsTimelineTransactions.put("accountAmount",
                                u4.b_2.a_2(0, 1, "accountAmount", "TEXT", null, true))
                        _columnsTimelineTransactions.put("maskedCardNumber",
                                u4.b_2.a_2(0, 1, "maskedCardNumber", "TEXT", null, true))
                        _columnsTimelineTransactions.put("cardId", u4.b_2.a_2(0, 1, "cardId", "INTEGER", null, true))
                        _columnsTimelineTransactions.put("authorizationRef",
                                u4.b_2.a_2(0, 1, "authorizationRef", "TEXT", null, false))
                        _columnsTimelineTransactions.put("tags", u4.b_2.a_2(0, 1, "tags", "TEXT", null, true))
                        _columnsTimelineTransactions.put("cardholderName",
                                u4.b_2.a_2(0, 1, "cardholderName", "TEXT", null, false))
                        _columnsTimelineTransactions.put("transactionFee",
                                u4.b_2.a_2(0, 1, "transactionFee", "REAL", null, true))
                        _columnsTimelineTransactions.put("fxRateJajaAccountToOriginal",
                                u4.b_2.a_2(0, 1, "fxRateJajaAccountToOriginal", "REAL", null, false))
                        _columnsTimelineTransactions.put("originatorDateTime",
                                u4.b_2.a_2(0, 1, "originatorDateTime", "INTEGER", null, true))
                        _columnsTimelineTransactions.put("postingDate",
                                u4.b_2.a_2(0, 1, "postingDate", "INTEGER", null, false))
                        _columnsTimelineTransactions.put("primarySupplementaryFlag",
                                u4.b_2.a_2(0, 1, "primarySupplementaryFlag", "TEXT", null, true))
                        _columnsTimelineTransactions.put("useDefaultIcon",
                                u4.b_2.a_2(0, 1, "useDefaultIcon", "TEXT", null, false))
                        _columnsTimelineTransactions.put("awardEarned",
                                u4.b_2.a_2(0, 1, "awardEarned", "REAL", null, true))
                        _columnsTimelineTransactions.put("evaluationOption",
                                u4.b_2.a_2(0, 1, "evaluationOption", "TEXT", null, false))
                        // This description lists no foreign keys or indices.
                        val _foreignKeysTimelineTransactions: HashSet<Any> = HashSet<Any>(0)
                        val _indicesTimelineTransactions: HashSet<Any> = HashSet<Any>(0)
                        val _infoTimelineTransactions: u4.b_2 = u4.b_2("timeline_transactions", _columnsTimelineTransactions, _foreignKeysTimelineTransactions, _indicesTimelineTransactions)
                        val _existingTimelineTransactions: u4.b_2 =
                                u4.b_2.a(_db, "timeline_transactions")
                        if (! _infoTimelineTransactions.equals(_existingTimelineTransactions)) {
                            return c0_2.b_2(false, """
                                |timeline_transactions(jaja.co.uk.data.database.room.entities.TransactionDto).
                                | Expected:
                                |""".trimMargin() + _infoTimelineTransactions + "\n Found:\n" + _existingTimelineTransactions)
                        }
                        val _columnsTimelineActivities: HashMap<String, u4.b_2.a_2> =
                                HashMap<String, u4.b_2.a_2>(8)
                        _columnsTimelineActivities.put("id", u4.b_2.a_2(1, 1, "id", "INTEGER", null, true))
                        _columnsTimelineActivities.put("monthId", u4.b_2.a_2(0, 1, "monthId", "TEXT", null, true))
                        _columnsTimelineActivities.put("header", u4.b_2.a_2(0, 1, "header", "TEXT", null, true))
                        _columnsTimelineActivities.put("body", u4.b_2.a_2(0, 1, "body", "TEXT", null, true))
                        _columnsTimelineActivities.put("creation_date",
                                u4.b_2.a_2(0, 1, "creation_date", "INTEGER", null, true))
                        _columnsTimelineActivities.put("loggedActivityId",
                                u4.b_2.a_2(0, 1, "loggedActivityId", "INTEGER", null, true))
                        _columnsTimelineActivities.put("awardEarned",
                                u4.b_2.a_2(0, 1, "awardEarned", "REAL", null, false))
                        _columnsTimelineActivities.put("iconRef", u4.b_2.a_2(0, 1, "iconRef", "TEXT", null, true))
                        val _foreignKeysTimelineActivities: HashSet<Any> = HashSet<Any>(0)
                        val _indicesTimelineActivities: HashSet<Any> = HashSet<Any>(0)
                        val _infoTimelineActivities: u4.b_2 = u4.b_2("timeline_activities", _columnsTimelineActivities, _foreignKeysTimelineActivities, _indicesTimelineActivities)
                        val _existingTimelineActivities: u4.b_2 =
                                u4.b_2.a(_db, "timeline_activities")
                        if (! _infoTimelineActivities.equals(_existingTimelineActivities)) {
                            return c0_2.b_2(false, """
                                |timeline_activities(jaja.co.uk.data.database.room.entities.TimelineActivityDto).
                                | Expected:
                                |""".trimMargin() + _infoTimelineActivities + "\n Found:\n" + _existingTimelineActivities)
                        }
                        // Reached only when all three tables matched what is declared above.
                        return c0_2.b_2(true, null)
                    }
                })
        // The helper comes from config's own factory, config.c, with the checking callback
        // attached.
        val _sqliteConfig: x4.c_2.b_2 =
                x4.c_2.b_2(config.a, config.b, _openCallback)
        val _helper: x4.c_2 = config.c.c(_sqliteConfig)
        return _helper
    }

    /**
     * These three table names must match the ones checked in the callback and cleared in c(). No
     * shadow tables or views are declared.
     */
    public override fun d(): p_2 {
        val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
        val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
        return p_2(this, _shadowTablesMap, _viewTables, "timeline_header",
                "timeline_transactions", "timeline_activities")
    }

    /**
     * Removes all rows from the three tables. The try/finally makes sure super.j() and the later
     * steps run even if a DELETE throws.
     */
    public override fun c() {
        super.a()
        val _db: x4.b_2 = super.g().V()
        try {
            super.b()
            // If one DELETE throws, the rest are skipped and super.m() is not reached. super.m()
            // is reached only when all three succeed.
            _db.f("DELETE FROM `timeline_header`")
            _db.f("DELETE FROM `timeline_transactions`")
            _db.f("DELETE FROM `timeline_activities`")
            super.m()
        } finally {
            super.j()
            _db.W("PRAGMA wal_checkpoint(FULL)").close()
            // VACUUM runs only when _db.j0() returns false.
            if (!_db.j0()) {
                _db.f("VACUUM")
            }
        }
    }

    /**
     * TimelineDao is the only key, with an empty list of classes.
     */
    public override fun i(): Map<Class<*>, List<Class<*>>> {
        val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> =
                HashMap<Class<*>, List<Class<*>>>()
        _typeConvertersMap.put(TimelineDao::class.java, Collections.emptyList())
        return _typeConvertersMap
    }

    /**
     * Always empty: no auto-migration specs are declared.
     */
    public override fun h(): Set<Class<Any>> {
        val _autoMigrationSpecsSet: HashSet<Class<Any>> =
                HashSet<Class<Any>>()
        return _autoMigrationSpecsSet
    }

    /**
     * The argument is not read. The result is always an empty list.
     */
    public override fun f(autoMigrationSpecs: java.util.LinkedHashMap<*, *>): List<*> {
        val _autoMigrations: List<t4.a_2> = Arrays.asList(*arrayOf<t4.a_2>())
        return _autoMigrations
    }

    /**
     * Double-checked creation. The first check skips the lock once the DAO exists. The second
     * check, inside the lock, stops two threads that both saw null from each building their own
     * instance.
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
