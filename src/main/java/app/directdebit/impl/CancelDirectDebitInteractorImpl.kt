/*
 * Cancels a direct debit by asking the remote through delay at the current clock time, and only
 * when that returns true marks the first locally stored direct debit as declined.
 */
package app.directdebit.impl

import app.auth3.DelayProvider
import app.directdebit2.PermissionChecker
import app.session.Clock
import datasource.NextRepaymentDataSource

internal class CancelDirectDebitInteractorImpl(
    private val remote: DelayProvider,
    private val clock: Clock,
    private val repository: NextRepaymentDataSource,
) : PermissionChecker {

    override suspend fun check(): Boolean {
        val result = remote.delay(now = clock.now())

        if (result) {
            markDeleted()
        }

        return result
    }

    /**
     * When the repository holds no direct debit this does nothing, and check still returns the
     * remote's true.
     */
    suspend fun markDeleted() {
        repository.getFirst()?.let {
            it.markDeclined()
            repository.save(it)
        }
    }

}
