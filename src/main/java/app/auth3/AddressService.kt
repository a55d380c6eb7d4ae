package app.auth3

import customer.CustomerAddress

/**
 * The customer's residential address on the back end: an update returns the address as stored.
 */
interface AddressService {
    suspend fun updateAddress(address: CustomerAddress): CustomerAddress
}
