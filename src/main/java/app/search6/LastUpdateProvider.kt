/*
 * Produces a saved key pairing the last update time with the session expiry date. When no update
 * time is stored, the clock's current time is used. Pair satisfies the Serializable return type.
 */
package app.search6

import app.clock.DateSource
import datasource.CustomerAddressDataSource
import app.search.recent.SavedKeyProvider
import app.session.ExpiryProvider
import java.io.Serializable

class LastUpdateProvider(
    private val timeProvider: ExpiryProvider,
    private val clock: DateSource,
    private val lastUpdateRepository: CustomerAddressDataSource
) : SavedKeyProvider {

    override suspend fun getSavedKey(): Serializable {
        val date = lastUpdateRepository.lastUpdatedAt() ?: clock.now()
        return Pair(date, timeProvider.getExpiryDate())
    }

}
