package app.repository

import app.account.model.AddressSearch
import app.account.model.AddressSearchDetailed

/**
 * Address lookup: suggestions for a text, and the full address of a suggestion.
 */
interface AddressRepository {
    suspend fun formatAddress(address: String): AddressSearchDetailed

    suspend fun searchAddress(query: String, count: Int): AddressSearch
}
