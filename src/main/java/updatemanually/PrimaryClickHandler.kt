package updatemanually

import android.os.Bundle
import app.payment.CustomerAddress
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.more.profile.customerAddress.updateManually.UpdateManuallyFragment
import ui.view.valueOrEmpty

/**
 * "Continue" on the manual address form: the typed address goes to the confirmation screen under
 * "customer_address". The form's fields are read under the names the binding writes them to.
 */
class PrimaryClickHandler(private val fragment: UpdateManuallyFragment) : () -> Unit {
    override fun invoke() = with(fragment.viewModel) {
        val address = CustomerAddress(
            searchQuery.valueOrEmpty,
            regionInput.valueOrEmpty,
            cityQuery.valueOrEmpty,
            nameInput.valueOrEmpty,
            refreshTrigger.valueOrEmpty,
            cityInput.valueOrEmpty,
            zipInput.valueOrEmpty,
            "MANUAL"
        )
        fragment.navigateTo(R.id.actionConfirmAddress, Bundle().apply { putParcelable("customer_address", address) })
    }
}
