/*
 * Turns a chosen address suggestion into a CustomerAddress. It asks the view model's repository to
 * format the suggestion by its id, copies component and address fields, and posts the result to
 * formattedAddress.
 */
package app.updateaddress

import app.account.model.AddressSuggestion
import app.payment.CustomerAddress

internal class FormatAddressContinuation(
    private val viewModel: UpdateCustomerAddressViewModel,
    private val address: AddressSuggestion
) {
    suspend operator fun invoke() {
        val addressDetails = viewModel.repository.formatAddress(address.getId())
        val components = addressDetails.components
        // Each missing field becomes an empty string, so CustomerAddress receives non-null text
        // for every part.
        val flat =
            components.subBuilding1 ?: ""
        val buildingName =
            components.building1 ?: ""
        val buildingNumber =
            components.streetNumber1 ?: ""
        val street =
            components.street1 ?: ""
        val county =
            components.county1 ?: ""
        val city = addressDetails.address.locality
                       ?: ""
        val postcode = addressDetails.address.postalCode
                           ?: ""

        // Arguments follow the constructor's positional order, with postcode fourth, before
        // county, street and city; the last argument is a fixed string.
        viewModel.formattedAddress.postValue(
            CustomerAddress(
                flat,
                buildingName,
                buildingNumber,
                postcode,
                county,
                street,
                city,
                "EXPERIAN_SEARCH"
            )
        )
    }
}
