package app.transaction.adapters

import android.annotation.SuppressLint
import app.customer.address.CustomerAddressDataSource
import app.transaction.PayloadSource

class TransactionSearcher(
    private val api: CustomerAddressDataSource,
) : PayloadSource {
    @SuppressLint("DefaultLocale")
    override suspend fun fetchPayload(query: String): List<String> {
        // Keeps tags that start with the query, ignoring case, and keeps only the first tag of any
        // group that differs only by case.
        return api.findTransactions(query)
            .flatMap { it.tags }
            .filter { it.startsWith(query, ignoreCase = true) }
            .distinctBy { it.lowercase() }
    }
}
