/*
 * Keeps a stored next-repayment record in step with a remote statement and exposes the stored data
 * as a flow. refresh looks up a timestamp for the "Credit Card agreement", fetches the statement
 * for it, and compares its production date with the stored record's. It may reset a customer
 * setting before saving the new record.
 */
package usecase.repayment.impl

import app.account.model.NextRepayment
import api.StatementSource as RepaymentRepository
import app.customer.CustomerSettingsRepository
import datasource.TransactionDataSource
import app.domain.flows.RepaymentStatusSource
import app.session.LongFetcher
import jaja.co.uk.domain.entity.CustomerSettings
import kotlinx.coroutines.flow.Flow

class NextRepaymentInteractor(
    private val repository: RepaymentRepository,
    private val repaymentSource: TransactionDataSource,
    private val settingsStore: CustomerSettingsRepository,
    private val agreements: LongFetcher,
) : RepaymentStatusSource {

    override fun observe(): Flow<NextRepayment> = repaymentSource.session

    override suspend fun refresh() {
        val timestamp = agreements.fetchTimestamp("Credit Card agreement")
        val next = repository.fetchStatement(timestamp)
        val current = repaymentSource.getFirst()

        // A changed repayment date turns the next-repayment setting back on.
        if (next.productionDate != null && current != null &&
            current.productionDate != null && next.productionDate != current.productionDate
        ) {
            settingsStore.updateSettings(NextRepaymentEnabler)
        }

        // Saving comes last, so getFirst above still returns the previously stored record and the
        // date check compares old against new.
        repaymentSource.save(next)
    }

    object NextRepaymentEnabler : (CustomerSettings.Values) -> Unit {
        override fun invoke(values: CustomerSettings.Values) {

            values.nextRepaymentDisabled = false

        }

    }

}
