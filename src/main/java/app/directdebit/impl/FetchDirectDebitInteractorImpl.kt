/*
 * Supplies the direct debit either from local storage or, when forced, from the remote, where the
 * fetched value is saved before it is returned. Observers get the repository's flow and never
 * trigger a remote call.
 */
package app.directdebit.impl

import app.account.model.DirectDebit
import app.auth3.DelayProvider
import app.directdebit2.StatusRepository
import app.session.Clock
import kotlinx.coroutines.flow.Flow
import datasource.NextRepaymentDataSource

internal class FetchDirectDebitInteractorImpl(
    private val remote: DelayProvider,
    private val clock: Clock,
    private val repository: NextRepaymentDataSource,
) : StatusRepository {

    override suspend fun update(forceNoLock: Boolean): DirectDebit? {
        return if (!forceNoLock) {
            // Serve the locally stored direct debit without asking the remote
            repository.getFirst()
        } else {
            val directDebit = remote.fetch(now = clock.now())

            // Saving here is what lets a later update(false) return this fetched value instead of
            // an older stored one.
            repository.save(directDebit)

            directDebit
        }
    }

    /**
     * This reads only the repository's session flow, so it emits nothing new until some call saves
     * to the repository.
     */
    override fun observeStatus(): Flow<DirectDebit> {
        return repository.getSession()
    }

}
