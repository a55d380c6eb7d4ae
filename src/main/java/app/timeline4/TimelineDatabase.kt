/*
 * Implements TimelineDao on a RoomDatabase across three tables: timeline_header,
 * timeline_activities and timeline_transactions. Writes go through EntityInsertionAdapter objects,
 * and the column list in each createQuery must match its bind indexes one to one. Suspend inserts
 * run through CoroutinesRoom.execute with its inTransaction flag set. Reads share two helpers:
 * observe returns a Flow that re-queries whenever its table changes, and loadFirst runs a query
 * once and returns the first row or null. readActivity and readTransaction rebuild DTOs by column
 * name, so they depend on the same names the insert statements write.
 */
package app.timeline4

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.withTransaction
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.json.StringListParser
import dto.TimelineHeaderDto
import dto.TimelineItemDto
import dto.TransactionDto
import java.time.LocalDate
import java.util.ArrayList
import java.util.Date
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

class TimelineDatabase(database: RoomDatabase) : TimelineDao {
    @JvmField
    val roomDatabase: RoomDatabase = database

    /**
     * One parser serves both directions of the tags column: the transaction adapter writes tags
     * with its gson, and readTransaction reads them back with parseStringList.
     */
    private val stringListParser: StringListParser = StringListParser()

    /**
     * This must be an inner class because its bind method reads the outer stringListParser.
     */
    @JvmField
    val transactionDao: EntityInsertionAdapter<TransactionDto> = TimelineTransactionInsertAdapter(database)

    /**
     * With INSERT OR REPLACE, a header that clashes with an existing row's key overwrites that row
     * instead of failing the batch.
     */
    @JvmField
    val timelineDao: EntityInsertionAdapter<TimelineHeaderDto> = object : EntityInsertionAdapter<TimelineHeaderDto>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `timeline_header` (`dateId`,`date`) VALUES (?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TimelineHeaderDto) {
            statement.bindString(1, entity.dateId)
            // ISO text, e.g. 2024-05-01, read back with LocalDate.parse.
            statement.bindString(2, entity.date.toString())
        }
    }

    /**
     * The column names differ from the DTO names: sortOrder is stored in loggedActivityId and
     * amount in awardEarned. readActivity reads these columns back by name into the same
     * constructor positions.
     */
    private val activityDao: EntityInsertionAdapter<TimelineItemDto> = object : EntityInsertionAdapter<TimelineItemDto>(database) {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `timeline_activities` (`id`,`monthId`,`header`,`body`,`creation_date`,`loggedActivityId`,`awardEarned`,`iconRef`) VALUES (?,?,?,?,?,?,?,?)"

        override fun bind(statement: SupportSQLiteStatement, entity: TimelineItemDto) {
            statement.bindLong(1, entity.entryId)
            statement.bindString(2, entity.monthId)
            statement.bindString(3, entity.header)
            statement.bindString(4, entity.body)
            // creationDate is stored as epoch milliseconds from Date.time, so a Date 1500 ms after
            // the epoch is stored as 1500, and the ORDER BY creation_date queries sort on that
            // number.
            statement.bindLong(5, entity.creationDate.time)
            statement.bindLong(6, entity.sortOrder)
            val amount = entity.amount
            // A null amount becomes SQL NULL, and the isNull check in readActivity turns it back
            // into null.
            if (amount == null) {
                statement.bindNull(7)
            } else {
                statement.bindDouble(7, amount)
            }
            statement.bindString(8, entity.iconRef)
        }
    }

    @JvmField
    val sharedStatement: SharedSQLiteStatement = PendingTransactionDeleteQuery(database)

    /**
     * Hands a copy of the list, together with this instance, to InsertPendingTransactionsCallable,
     * which CoroutinesRoom.execute runs with inTransaction set to true.
     */
    override suspend fun insertSummaries(items: List<TimelineHeaderDto>) {
        CoroutinesRoom.execute(roomDatabase, true, InsertPendingTransactionsCallable(this, ArrayList(items)))
    }

    /**
     * Because the list is copied into a new ArrayList, changes the caller makes to its own list
     * later do not reach InsertCallable.
     */
    override suspend fun insertTransactions(items: List<TransactionDto>) {
        CoroutinesRoom.execute(roomDatabase, true, InsertCallable(this, ArrayList(items)))
    }

    /**
     * endTransaction in finally always runs; if activityDao.insert throws before
     * setTransactionSuccessful, every row of the batch is rolled back and none is kept.
     */
    override suspend fun insertMonths(items: List<TimelineItemDto>) {
        CoroutinesRoom.execute(roomDatabase, true, Callable {
            roomDatabase.beginTransaction()
            try {
                activityDao.insert(items)
                roomDatabase.setTransactionSuccessful()
            } finally {
                roomDatabase.endTransaction()
            }
        })
    }

    /**
     * Not part of TimelineDao; TimelineDaoDefaults.replaceAllTransactions calls it. It runs
     * ExecuteStatementCallable with this instance, with inTransaction set to true.
     */
    suspend fun deletePendingTransactions() {
        CoroutinesRoom.execute(roomDatabase, true, ExecuteStatementCallable(this))
    }

    /**
     * The withTransaction block has no receiver, so `this` inside it is still this
     * TimelineDatabase, and the delete and the insert go through it.
     */
    override suspend fun replacePendingTransactions(items: ArrayList<TransactionDto>) {
        // Pending rows are replaced in one transaction: the delete and the insert land together.
        roomDatabase.withTransaction { TimelineDao.TimelineDaoDefaults.replaceAllTransactions(this, items) }
    }

    /**
     * Dates are stored as ISO yyyy-MM-dd text, which sorts as text in the same order as the dates
     * do, so DESC puts the newest first. LocalDate.parse throws on a row whose text is not in that
     * form.
     */
    override fun observeSummaries(): Flow<List<TimelineHeaderDto>> =
        observe("SELECT * FROM timeline_header ORDER BY date DESC", null, "timeline_header") { cursor ->
            TimelineHeaderDto(
                cursor.getString(getColumnIndexOrThrow(cursor, "dateId")),
                LocalDate.parse(cursor.getString(getColumnIndexOrThrow(cursor, "date")))
            )
        }

    override fun observeMonths(): Flow<List<TimelineItemDto>> =
        observe("SELECT * FROM timeline_activities ORDER BY creation_date DESC", null, "timeline_activities", ::readActivity)

    /**
     * observe binds monthId to the single placeholder, so only rows whose monthId column equals it
     * are emitted.
     */
    override fun observeMonthsByAccount(monthId: String): Flow<List<TimelineItemDto>> =
        observe("SELECT * FROM timeline_activities WHERE monthId = ? ORDER BY creation_date DESC", monthId, "timeline_activities", ::readActivity)

    /**
     * Uses the same ordering as observeMonths with LIMIT 1, so it returns the row observeMonths
     * would emit first, or null when the table is empty.
     */
    override suspend fun loadLatestMonth(): TimelineItemDto? =
        loadFirst("SELECT * FROM timeline_activities ORDER BY creation_date DESC LIMIT 1", ::readActivity)

    override fun observeTransactions(): Flow<List<TransactionDto>> =
        observe("SELECT * FROM timeline_transactions ORDER BY originatorDateTime DESC", null, "timeline_transactions", ::readTransaction)

    override fun observeTransactionsByAccount(monthId: String): Flow<List<TransactionDto>> =
        observe("SELECT * FROM timeline_transactions WHERE monthId = ? ORDER BY originatorDateTime DESC", monthId, "timeline_transactions", ::readTransaction)

    /**
     * Returns the newest transaction by originatorDateTime milliseconds, or null when
     * timeline_transactions has no rows.
     */
    override suspend fun loadLatestTransaction(): TransactionDto? =
        loadFirst("SELECT * FROM timeline_transactions ORDER BY originatorDateTime DESC LIMIT 1", ::readTransaction)

    /**
     * The statement gets 0 or 1 bind slots depending on whether argument is null. It is bound
     * once, here, and each re-run of the Flow's callable queries that same bound statement. Each
     * run builds a list sized to cursor.count, so an empty table emits an empty list, not null.
     */
    private fun <T> observe(sql: String, argument: String?, table: String, read: (Cursor) -> T): Flow<List<T>> {
        val statement = RoomSQLiteQuery.acquire(sql, if (argument == null) 0 else 1)
        if (argument != null) statement.bindString(1, argument)
        // inTransaction is false, and arrayOf(table) is the set of tables that can trigger a
        // re-run, so changes to other tables do not re-query.
        return CoroutinesRoom.createFlow(roomDatabase, false, arrayOf(table), Callable {
            val cursor = query(roomDatabase, statement, false, null)
            try {
                val result = ArrayList<T>(cursor.count)
                while (cursor.moveToNext()) result.add(read(cursor))
                result
            } finally {
                cursor.close()
            }
        })
    }

    /**
     * Runs its query a single time with no bind arguments, so it suits only parameterless SQL such
     * as the two LIMIT 1 callers.
     */
    private suspend fun <T> loadFirst(sql: String, read: (Cursor) -> T): T? {
        val statement = RoomSQLiteQuery.acquire(sql, 0)
        val cancellationSignal = CancellationSignal()
        return CoroutinesRoom.execute(roomDatabase, false, cancellationSignal, Callable {
            val cursor = query(roomDatabase, statement, false, null)
            try {
                // moveToFirst returns false on an empty result, which gives null; both callers use
                // LIMIT 1, so at most one row is ever mapped.
                if (cursor.moveToFirst()) read(cursor) else null
            } finally {
                cursor.close()
                // Release comes after close inside finally, so the statement is returned even when
                // read throws on a missing column.
                statement.release()
            }
        })
    }

    /**
     * Reading by column name makes the table's column order irrelevant, and getColumnIndexOrThrow
     * throws if a name is absent. The awardEarned index is looked up once because it is used
     * twice, once for the null test and once for the read.
     */
    private fun readActivity(cursor: Cursor): TimelineItemDto {
        val awardEarned = getColumnIndexOrThrow(cursor, "awardEarned")
        return TimelineItemDto(
            cursor.getLong(getColumnIndexOrThrow(cursor, "id")),
            cursor.getString(getColumnIndexOrThrow(cursor, "monthId")),
            cursor.getString(getColumnIndexOrThrow(cursor, "header")),
            cursor.getString(getColumnIndexOrThrow(cursor, "body")),
            Date(cursor.getLong(getColumnIndexOrThrow(cursor, "creation_date"))),
            cursor.getLong(getColumnIndexOrThrow(cursor, "loggedActivityId")),
            if (cursor.isNull(awardEarned)) null else cursor.getDouble(awardEarned),
            cursor.getString(getColumnIndexOrThrow(cursor, "iconRef"))
        )
    }

    /**
     * Mirrors the columns that TimelineTransactionInsertAdapter writes. The local text helper
     * turns SQL NULL into null for optional string columns, and fxRate and postingDate get the
     * same test inline, so NULL becomes null there too. tags is handed to parseStringList as the
     * stored text: a JSON array, or the empty string the adapter writes for missing tags.
     */
    private fun readTransaction(cursor: Cursor): TransactionDto {
        fun column(name: String) = getColumnIndexOrThrow(cursor, name)
        fun text(name: String): String? = column(name).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        val fxRate = column("fxRateJajaAccountToOriginal")
        val postingDate = column("postingDate")
        return TransactionDto(
            id = cursor.getLong(column("id")),
            monthId = cursor.getString(column("monthId")),
            accountId = cursor.getLong(column("accountId")),
            customerId = cursor.getLong(column("customerId")),
            merchant = cursor.getString(column("merchant")),
            merchantImageUrl = text("merchantImageUrl"),
            country = text("country"),
            city = text("city"),
            location = text("location"),
            referencedTrxId = cursor.getLong(column("referencedTrxId")),
            entityType = cursor.getString(column("entityType")),
            displayName = text("displayName"),
            source = text("source"),
            transactionType = cursor.getString(column("transactionType")),
            debitCreditFlag = cursor.getString(column("debitCreditFlag")),
            originalCurrency = cursor.getString(column("originalCurrency")),
            originalAmount = cursor.getString(column("originalAmount")),
            issuerCurrency = cursor.getString(column("issuerCurrency")),
            issuerAmount = cursor.getString(column("issuerAmount")),
            accountCurrency = cursor.getString(column("accountCurrency")),
            accountAmount = cursor.getString(column("accountAmount")),
            maskedCardNumber = cursor.getString(column("maskedCardNumber")),
            cardId = cursor.getLong(column("cardId")),
            authorizationRef = text("authorizationRef"),
            tags = stringListParser.parseStringList(cursor.getString(column("tags"))),
            cardholderName = text("cardholderName"),
            transactionFee = cursor.getDouble(column("transactionFee")),
            fxRateJajaAccountToOriginal = if (cursor.isNull(fxRate)) null else cursor.getDouble(fxRate),
            originatorDateTime = Date(cursor.getLong(column("originatorDateTime"))),
            postingDate = if (cursor.isNull(postingDate)) null else Date(cursor.getLong(postingDate)),
            primarySupplementaryFlag = cursor.getString(column("primarySupplementaryFlag")),
            useDefaultIcon = text("useDefaultIcon"),
            awardEarned = cursor.getDouble(column("awardEarned")),
            evaluationOption = text("evaluationOption")
        )
    }

    /**
     * Binds the 34 placeholders of createQuery in column order. Adding a column means changing the
     * column list, the placeholder count and a bind index together, or values land in the wrong
     * columns.
     */
    inner class TimelineTransactionInsertAdapter(database: RoomDatabase) : EntityInsertionAdapter<TransactionDto>(database) {
        /**
         * Indices run 1 to 34 with none skipped, one for each placeholder in b(). A nullable
         * property goes through bindNull with its index when null. Non-null properties are bound
         * directly.
         */
        override fun bind(statement: SupportSQLiteStatement, entity: TransactionDto) {
            statement.bindLong(1, entity.id)
            // Each nullable property is copied to a local so that Kotlin can smart-cast it to
            // non-null for the bindString call.
            val monthId = entity.monthId
            if (monthId == null) {
                statement.bindNull(2)
            } else {
                statement.bindString(2, monthId)
            }
            statement.bindLong(3, entity.accountId)
            statement.bindLong(4, entity.customerId)
            val merchant = entity.merchant
            if (merchant == null) {
                statement.bindNull(5)
            } else {
                statement.bindString(5, merchant)
            }
            val merchantImageUrl = entity.merchantImageUrl
            if (merchantImageUrl == null) {
                statement.bindNull(6)
            } else {
                statement.bindString(6, merchantImageUrl)
            }
            val country = entity.country
            if (country == null) {
                statement.bindNull(7)
            } else {
                statement.bindString(7, country)
            }
            val city = entity.city
            if (city == null) {
                statement.bindNull(8)
            } else {
                statement.bindString(8, city)
            }
            val location = entity.location
            if (location == null) {
                statement.bindNull(9)
            } else {
                statement.bindString(9, location)
            }
            statement.bindLong(10, entity.referencedTrxId)
            val entityType = entity.entityType
            if (entityType == null) {
                statement.bindNull(11)
            } else {
                statement.bindString(11, entityType)
            }
            val displayName = entity.displayName
            if (displayName == null) {
                statement.bindNull(12)
            } else {
                statement.bindString(12, displayName)
            }
            val source = entity.source
            if (source == null) {
                statement.bindNull(13)
            } else {
                statement.bindString(13, source)
            }
            val transactionType = entity.transactionType
            if (transactionType == null) {
                statement.bindNull(14)
            } else {
                statement.bindString(14, transactionType)
            }
            val debitCreditFlag = entity.debitCreditFlag
            if (debitCreditFlag == null) {
                statement.bindNull(15)
            } else {
                statement.bindString(15, debitCreditFlag)
            }
            val originalCurrency = entity.originalCurrency
            if (originalCurrency == null) {
                statement.bindNull(16)
            } else {
                statement.bindString(16, originalCurrency)
            }
            val originalAmount = entity.originalAmount
            if (originalAmount == null) {
                statement.bindNull(17)
            } else {
                statement.bindString(17, originalAmount)
            }
            val issuerCurrency = entity.issuerCurrency
            if (issuerCurrency == null) {
                statement.bindNull(18)
            } else {
                statement.bindString(18, issuerCurrency)
            }
            val issuerAmount = entity.issuerAmount
            if (issuerAmount == null) {
                statement.bindNull(19)
            } else {
                statement.bindString(19, issuerAmount)
            }
            val accountCurrency = entity.accountCurrency
            if (accountCurrency == null) {
                statement.bindNull(20)
            } else {
                statement.bindString(20, accountCurrency)
            }
            val accountAmount = entity.accountAmount
            if (accountAmount == null) {
                statement.bindNull(21)
            } else {
                statement.bindString(21, accountAmount)
            }
            val maskedCardNumber = entity.maskedCardNumber
            if (maskedCardNumber == null) {
                statement.bindNull(22)
            } else {
                statement.bindString(22, maskedCardNumber)
            }
            statement.bindLong(23, entity.cardId)
            val authorizationRef = entity.authorizationRef
            if (authorizationRef == null) {
                statement.bindNull(24)
            } else {
                statement.bindString(24, authorizationRef)
            }
            // Missing or empty tag lists are stored as an empty string.
            val tags = entity.tags
            // For example, tags listOf("a", "b") becomes the JSON text ["a","b"], while null or an
            // empty list gives null here.
            val json: String? = if (tags != null && tags.isNotEmpty()) stringListParser.gson.toJson(tags) else null
            // Column 25 never goes through bindNull, so this adapter never writes null there.
            statement.bindString(25, json ?: "")
            val cardholderName = entity.cardholderName
            if (cardholderName == null) {
                statement.bindNull(26)
            } else {
                statement.bindString(26, cardholderName)
            }
            statement.bindDouble(27, entity.transactionFee)
            val fxRateJajaAccountToOriginal = entity.fxRateJajaAccountToOriginal
            if (fxRateJajaAccountToOriginal == null) {
                statement.bindNull(28)
            } else {
                statement.bindDouble(28, fxRateJajaAccountToOriginal)
            }
            // Dates become epoch milliseconds, and a null Date gives a null time through ?., so
            // SQL NULL is bound; postingDate at index 30 follows the same rule.
            val originatorTime = entity.originatorDateTime?.time
            if (originatorTime == null) {
                statement.bindNull(29)
            } else {
                statement.bindLong(29, originatorTime)
            }
            val postingTime = entity.postingDate?.time
            if (postingTime == null) {
                statement.bindNull(30)
            } else {
                statement.bindLong(30, postingTime)
            }
            val primarySupplementaryFlag = entity.primarySupplementaryFlag
            if (primarySupplementaryFlag == null) {
                statement.bindNull(31)
            } else {
                statement.bindString(31, primarySupplementaryFlag)
            }
            val useDefaultIcon = entity.useDefaultIcon
            if (useDefaultIcon == null) {
                statement.bindNull(32)
            } else {
                statement.bindString(32, useDefaultIcon)
            }
            statement.bindDouble(33, entity.awardEarned)
            val evaluationOption = entity.evaluationOption
            if (evaluationOption == null) {
                statement.bindNull(34)
            } else {
                statement.bindString(34, evaluationOption)
            }
        }

        /**
         * The 34 column names appear in the same order as the bind indexes, and with INSERT OR
         * REPLACE a row that clashes on a unique key is overwritten instead of aborting the batch.
         */
        override fun createQuery(): String {
            return "INSERT OR REPLACE INTO `timeline_transactions` (`id`,`monthId`,`accountId`,`customerId`,`merchant`,`merchantImageUrl`,`country`,`city`,`location`,`referencedTrxId`,`entityType`,`displayName`,`source`,`transactionType`,`debitCreditFlag`,`originalCurrency`,`originalAmount`,`issuerCurrency`,`issuerAmount`,`accountCurrency`,`accountAmount`,`maskedCardNumber`,`cardId`,`authorizationRef`,`tags`,`cardholderName`,`transactionFee`,`fxRateJajaAccountToOriginal`,`originatorDateTime`,`postingDate`,`primarySupplementaryFlag`,`useDefaultIcon`,`awardEarned`,`evaluationOption`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    /**
     * A SharedSQLiteStatement compiles its SQL once and hands out the same statement on each
     * acquire, so repeated deletes reuse it. Only rows whose entityType is TRX_PENDING are
     * removed, and rows with any other entityType stay.
     */
    class PendingTransactionDeleteQuery(database: RoomDatabase) : SharedSQLiteStatement(database) {
        override fun createQuery(): String {
            return "delete from timeline_transactions where entityType=\"TRX_PENDING\""
        }
    }
}
