/*
 * Moves timeline headers, transactions and activities between domain objects and the DAO,
 * converting each record with its mapper: toDto on the way in, toEntity on the way out. Writes and
 * one-shot reads run inside withContext on dispatchers.io(). Observing reads take a DAO flow, map
 * every emitted list, and apply flowOn(dispatchers.io()). The class keeps no state beyond its
 * injected collaborators.
 */
package app.timeline.repository

import account.timeline.AccountActivity
import account.timeline.AccountTransaction
import app.mapping3.HeaderMapper
import app.mapping3.ProfileMapper
import app.mapping3.ReportMapper
import app.timeline.TimelineHeader
import app.timeline4.TimelineDao
import dispatchers.DispatcherProvider
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import domain.PendingTransactionSaver

class TimelineRepositoryImpl(
    private val timelineDao: TimelineDao,
    private val dispatchers: DispatcherProvider,
    private val headerMapper: HeaderMapper,
    private val transactionMapper: ReportMapper,
    private val activityMapper: ProfileMapper
) : PendingTransactionSaver {

    /**
     * The whole list is converted, then handed to insertSummaries in a single call, and this
     * function returns whatever that call returns; an empty input still reaches the DAO as an
     * empty list.
     */
    override suspend fun insertHeaders(headers: ArrayList<TimelineHeader>) =
        withContext(dispatchers.io()) {
            headers.map(headerMapper::toDto).let {
                timelineDao.insertSummaries(it)
            }
        }

    /**
     * flowOn moves the DAO query and the mapping in map onto dispatchers.io(); the
     * collector keeps its own context. Each emission maps the whole list again.
     */
    override fun getAllHeaders(): Flow<List<TimelineHeader>> =
        timelineDao.observeSummaries().map { headers ->
            headers.map { header ->
                headerMapper.toEntity(header)
            }
        }.flowOn(dispatchers.io())


    override suspend fun insertTransactions(
        transactions: List<AccountTransaction>
    ) = withContext(dispatchers.io()) {
        transactions.map(transactionMapper::toDto).let {
            timelineDao.insertTransactions(it)
        }
    }

    /**
     * Only entries whose isPending is true survive the filter. For example, three inputs with one
     * pending send a one-element list to the DAO, and the two settled ones are not stored by this
     * call.
     */
    override suspend fun deleteAndInsertNewPendingTransactions(newPendingTransactions: List<AccountTransaction>) {
        withContext(dispatchers.io()) {
            val newPending = newPendingTransactions
                .filter { it.isPending }
                .map(transactionMapper::toDto)

            // replacePendingTransactions is given a fresh ArrayList copy of the mapped pending entries.
            val pendingTransactions =
                newPending
                .let { ArrayList(it) }

            // This call is made even when no input is pending, in which case it receives an empty
            // list.
            timelineDao.replacePendingTransactions(pendingTransactions)
        }
    }


    override fun getAllTransactions(): Flow<List<AccountTransaction>> =
        timelineDao.observeTransactions().map { transactions ->
            transactions.map { transaction ->
                transactionMapper.toEntity(transaction)
            }
        }.flowOn(dispatchers.io())



    /**
     * The id goes unchanged to observeTransactionsByAccount, and each emission is mapped the same
     * way as in getAllTransactions.
     */
    override fun getTransactionsById(id: String): Flow<List<AccountTransaction>> =
        timelineDao.observeTransactionsByAccount(id).map { transactions ->
            transactions.map { transaction ->
                transactionMapper.toEntity(transaction)
            }
        }.flowOn(dispatchers.io())



    override suspend fun insertActivities(
        activities: List<AccountActivity>
    ) = withContext(dispatchers.io()) {
        timelineDao.insertMonths(activities.map(activityMapper::toDto))
    }



    override fun getAllActivities(): Flow<List<AccountActivity>> =
        timelineDao.observeMonths().map { accountActivities ->
            accountActivities.map { accountActivity ->
                activityMapper.toEntity(accountActivity)
            }
        }.flowOn(dispatchers.io())



    /**
     * The return type is inferred from the mapped flow, so it follows whatever
     * activityMapper.toEntity returns.
     */
    override fun getActivitiesById(id: String) =
        timelineDao.observeMonthsByAccount(id).map { accountActivities ->
            accountActivities.map { accountActivity ->
                activityMapper.toEntity(accountActivity)
            }
        }.flowOn(dispatchers.io())

    /**
     * When loadLatestMonth yields null, null is returned and the mapper is never invoked;
     * otherwise that single record is converted.
     */
    override suspend fun getLastActivity(): AccountActivity? =
        withContext(dispatchers.io()) {
            timelineDao.loadLatestMonth()?.let { activity ->
                activityMapper.toEntity(activity)
            }
        }

    /**
     * Same null handling as getLastActivity, using loadLatestTransaction and transactionMapper.
     */
    override suspend fun getLastTransaction(): AccountTransaction? =
        withContext(dispatchers.io()) {
            timelineDao.loadLatestTransaction()?.let { transaction ->
                transactionMapper.toEntity(transaction)
            }
        }
}
