/*
 * Suggests search tags from all search items that start with the query, ignoring case.
 */
package app.transaction.adapters

import android.annotation.SuppressLint
import datasource.CustomerAddressDataSource
import app.transaction.PayloadSource

class TransactionSearcher(
    private val api: CustomerAddressDataSource,
) : PayloadSource {
    @SuppressLint("DefaultLocale")
    override suspend fun fetchPayload(query: String): List<String> {
        return api.findAll(api.getSearchItems())
            .flatMap { it.tags }
            .filter { it.startsWith(query, ignoreCase = true) }
            .distinctBy { it.lowercase() }
    }
}
