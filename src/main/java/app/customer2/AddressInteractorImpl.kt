package app.customer2

import client.ClientCallbacks
import app.auth3.AddressService
import app.customer.EventTransformer
import customer.CustomerAddress
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException as ApiError
import datasource.AccountActivityDataSource as AccountActivityDataSource2
import datasource.AddressRepository

/**
 * An [AddressInteractorImpl] is an [EventTransformer] backed by the [AddressService] and local storage.
 */
class AddressInteractorImpl(
    private val addressService: AddressService,
    private val addressRepository: AddressRepository,
    private val analytics: ClientCallbacks,
    private val customerRepository: AccountActivityDataSource2
) : EventTransformer {

    /**
     * Updates the user's address. The customer is identified using the stored customer ID.
     * The address ID and type is retrieved from the current customer address info.
     */
    override suspend fun updateAddress(address: CustomerAddress): CustomerAddress {
        // A missing customer or missing stored address both fail as Unauthorized, before any
        // service call.
        val customer = customerRepository.getCustomer()
            ?: throw APIException(ApiError.Unauthorized.instance)
        val current = addressRepository.getFirst()
            ?: throw APIException(ApiError.Unauthorized.instance)

        // Mutates the caller's object: the IDs always come from stored records, overwriting any
        // passed in.
        address.customerId = customer.id
        address.id = current.id
        // An empty stored type keeps the type the caller supplied.
        if (current.type.isNotEmpty()) {
            address.type = current.type
        }

        val result = addressService.updateAddress(address)
        // The service result is stored, not the input.
        addressRepository.save(result)

        // Only a non-null postcode is reported, sent under both keys; this runs after the save, so
        // a failure here leaves the address stored.
        address.addressPostCode?.let {
            analytics.onHeaders(
                mapOf(
                    "Customer Postcode" to it,
                    "Correspondence Postcode" to it
                )
            )
        }
        return result
    }
}
