/*
 * Gives three reads of the stored customer. getCustomer takes the first of findAll with no sort
 * orders, or null when that list is empty.
 */
package datasource

import customer.Customer
import kotlinx.coroutines.flow.Flow
import store.Store

/**
 * The stored customer.
 */
interface AccountActivityDataSource : Store<Customer, Long> {
    suspend fun fetchCustomer(): Customer? = getFirst()

    fun getCustomer(): Customer? = findAll(emptyList()).firstOrNull()

    fun getCustomerFlow(): Flow<Customer?> = getSession()
}
