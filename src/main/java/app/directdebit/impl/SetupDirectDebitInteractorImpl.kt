/*
 * Sets up a direct debit remotely from bank details and an amount option, using the current time
 * and the timestamp fetched for the named agreement, then stores the result locally.
 */
package app.directdebit.impl

import app.account.model.DirectDebit
import app.auth3.DelayProvider
import app.directdebit2.StatusMerger
import app.session.Clock
import app.session.LongFetcher
import datasource.NextRepaymentDataSource

internal class SetupDirectDebitInteractorImpl(
    private val remote: DelayProvider,
    private val clock: Clock,
    private val agreementProvider: LongFetcher,
    private val repository: NextRepaymentDataSource,
) : StatusMerger {

    override suspend fun merge(
        accountNumber: DirectDebit.BankDetails,
        amount: DirectDebit.AmountOption,
    ): DirectDebit {
        val early = clock.now()
        // The clock is read first, so early is the time before this fetch is awaited.
        val agreement = agreementProvider.fetchTimestamp("Credit Card agreement")
        val result = remote.setup(early, agreement, amount, accountNumber)

        // The remote's returned direct debit, not the inputs, is what gets stored and returned.
        repository.save(result)

        return result
    }
}
