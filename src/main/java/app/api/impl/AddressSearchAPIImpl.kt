/*
 * Runs each address lookup through the AddressApi inside the AsyncRunner. Every call passes a
 * fixed "GBR" value and the token given at construction. formatAddress reshapes the raw reply into
 * model types, while searchAddress returns the API result unchanged.
 */
package app.api.impl

import app.account.model.Address
import app.account.model.AddressComponents
import app.account.model.AddressSearch
import app.account.model.AddressSearchDetailed
import dispatch.AsyncRunner
import app.network.service.AddressApi
import app.repository.AddressRepository

/**
 * An [AddressRepository] implementation that uses an [AddressApi] to make network requests.
 */
internal class AddressSearchAPIImpl(
    private val api: AddressApi,
    private val dispatcher: AsyncRunner,
    private val authToken: String
) : AddressRepository {

    override suspend fun formatAddress(address: String): AddressSearchDetailed {
        return dispatcher.execute {
            val response = api.formatAddress(address, "GBR", authToken)
            // Each list of maps is merged into one map, and on a duplicate key the later entry
            // wins, so [{a=1},{b=2,a=3}] gives {a=3,b=2}. Component values become strings, and
            // nulls stay null.
            AddressSearchDetailed(
                address = Address(response.address.map { it.toMap() }.flatMap { it.asIterable() }.associate { it.key to it.value }),
                components = AddressComponents(response.components.map { it.toMap() }.flatMap { it.asIterable() }.associateTo(LinkedHashMap()) { it.key to it.value?.toString() })
            )
        }
    }

    override suspend fun searchAddress(query: String, count: Int): AddressSearch {
        return dispatcher.execute {
            // The count is sent as text, so 5 becomes "5".
            api.searchAddress(query, "GBR", count.toString(), authToken)
        }
    }

}
