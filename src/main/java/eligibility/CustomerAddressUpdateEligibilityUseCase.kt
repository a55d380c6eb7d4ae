package eligibility

import app.customer.CustomerEditor

/**
 * Whether the customer may change the residential address, as the back end's edit actions say.
 */
class CustomerAddressUpdateEligibilityUseCase(private val editor: CustomerEditor) {
    suspend operator fun invoke(): Boolean = editor.getEditActions().canChangeAddress
}
