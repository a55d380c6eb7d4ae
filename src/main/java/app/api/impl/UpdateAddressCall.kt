/*
 * Sends a new customer address to AccountApi; unlike the other account calls, this one takes no
 * account id.
 */
package app.api.impl

import app.network.service.AccountApi
import customer.CustomerAddress

internal class UpdateAddressCall(
    private val api: AccountApi,
    private val address: CustomerAddress
) {
    suspend fun run() = api.updateAddress(address)
}
