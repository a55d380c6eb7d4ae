/*
 * Sends a new amount option to the remote, then writes the option the remote returns, not the one
 * passed in, onto the first locally stored direct debit.
 */
package app.directdebit.impl

import app.account.model.DirectDebit
import app.auth3.DelayProvider
import app.directdebit2.StatusNormalizer
import app.session.Clock
import datasource.NextRepaymentDataSource

class UpdateAmountOptionInteractorImpl(
    private val remote: DelayProvider,
    private val clock: Clock,
    private val repository: NextRepaymentDataSource,
) : StatusNormalizer {

    override suspend fun normalize(option: DirectDebit.AmountOption): DirectDebit.AmountOption {
        val result = remote.updateAmountOption(now = clock.now(), amount = option)

        updateLocal(result)

        return result
    }

    /**
     * If nothing is stored yet the local write is skipped, while normalize still returns the
     * remote result.
     */
    suspend fun updateLocal(option: DirectDebit.AmountOption) {
        repository.getFirst()?.let {
            it.amountOption = option
            repository.save(it)
        }
    }

}
