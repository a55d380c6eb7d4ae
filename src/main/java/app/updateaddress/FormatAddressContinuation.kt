package app.updateaddress

import app.account.model.AddressSuggestion
import app.payment.CustomerAddress

internal class FormatAddressContinuation(
    private val viewModel: UpdateCustomerAddressViewModel,
    private val address: AddressSuggestion
) {
    suspend operator fun invoke() {
        // A failure here propagates out of this call, and nothing is posted.
        val addressDetails = viewModel.repository.getAddressDetails(address.id)
        val components = addressDetails.components
        // Missing components become empty strings, so the posted address never holds null parts.
        val flat =
            components.flat ?: ""
        val buildingName =
            components.buildingName ?: ""
        val buildingNumber =
            components.buildingNumber ?: ""
        val street =
            components.street ?: ""
        val county =
            components.county ?: ""
        val city = addressDetails.address.city
                       ?: ""
        val postcode = addressDetails.address.postcode
                           ?: ""

        // Arguments are positional: postcode comes before county, street and city. Keep this order
        // in step with the CustomerAddress constructor.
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
