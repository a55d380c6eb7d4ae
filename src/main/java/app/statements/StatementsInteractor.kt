/*
 * Serves cached statements sorted by period end date, newest first; sync fetches statements from
 * the API for the range from a stored timestamp up to now and inserts them into that cache.
 */
package app.statements

import app.account.model.Statement
import app.auth3.StatementApi
import app.session.Clock
import app.session.LongFetcher
import datasource.FaqRecentSearchDataSource
import kotlinx.coroutines.flow.Flow
import download.ItemSource
import store.RecentSearchItem

internal class StatementsInteractor(
  private val statementCache: FaqRecentSearchDataSource,
  private val statementApi: StatementApi,
  private val preferenceStore: LongFetcher,
  private val clock: Clock,
) : ItemSource {

  override fun observeItems(): Flow<List<Statement>> =
    statementCache.observeAll(
      listOf(RecentSearchItem("statementPeriodEndDate", RecentSearchItem.SortDirection.DESC),),
    )

  override suspend fun sync() {
    // The timestamp stored under this key is the lower bound of the fetched range.
    val fromDate = preferenceStore.fetchTimestamp("Credit Card agreement")
    val toDate = clock.now()
    statementApi.fetchStatements(fromDate = fromDate, toDate = toDate).let {
      statementCache.insertAll(it)
    }
  }
}
