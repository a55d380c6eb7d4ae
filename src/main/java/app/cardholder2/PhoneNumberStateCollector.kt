/*
 * Applies each ValidationResult to the phone screen. The continue button is enabled only when
 * canContinue is true. An error string is shown only when a resource id is given; otherwise any
 * shown error stays.
 */
package app.cardholder2

import app.cardholder.ValidationResult
import jaja.co.uk.presentation.screens.card.addnewcardholder.phonenumber.AddCardholderPhoneNumberFragment
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumberStateCollector<T>(
    private val fragment: AddCardholderPhoneNumberFragment
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as ValidationResult
        fragment.binding.btnGeneralAction.setPrimaryEnabled(result.canContinue)
        result.errorResourceId?.let { errorRes ->
            fragment.binding.etPhone.showError(fragment.requireContext().getString(errorRes))
        }
    }
}
