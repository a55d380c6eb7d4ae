/*
 * Sends new bank details to the remote, then writes the details the remote returns, not the ones
 * passed in, onto the first locally stored direct debit.
 */
package app.directdebit.impl

import app.account.model.DirectDebit
import app.auth3.DelayProvider
import app.directdebit2.StatusConverter
import app.session.Clock
import datasource.NextRepaymentDataSource

class UpdateBankDetailsInteractorImpl(
    private val remote: DelayProvider,
    private val clock: Clock,
    private val repository: NextRepaymentDataSource,
) : StatusConverter {

    override suspend fun convert(details: DirectDebit.BankDetails): DirectDebit.BankDetails {
        val result = remote.updateBankDetails(now = clock.now(), param = details)

        updateLocal(result)

        return result
    }

    /**
     * If nothing is stored yet the local write is skipped, while convert still returns the remote
     * result.
     */
    suspend fun updateLocal(details: DirectDebit.BankDetails) {
        repository.getFirst()?.let {
            it.bankDetails = details
            repository.save(it)
        }
    }

}
