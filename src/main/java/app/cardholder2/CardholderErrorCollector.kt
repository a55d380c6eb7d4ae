package app.cardholder2

import jaja.co.uk.databinding.FragmentAddCardholderPhoneNumberBinding as PhoneNumberBinding
import jaja.co.uk.presentation.screens.card.addnewcardholder.phonenumber.AddCardholderPhoneNumberFragment
import kotlinx.coroutines.flow.FlowCollector

class CardholderErrorCollector<T>(
    private val phoneNumberBinding: PhoneNumberBinding,
    private val fragment: AddCardholderPhoneNumberFragment
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Each value must be a string resource id; any other type throws ClassCastException here.
        val errorMessageId = value as Int
        // Ends the loading state and disables the primary button along with showing the error.
        phoneNumberBinding.btnGeneralAction.primaryLoading = false
        phoneNumberBinding.btnGeneralAction.setPrimaryEnabled(false)
        phoneNumberBinding.etPhone.showError(fragment.requireContext().getString(errorMessageId))
        // The refused number's validation no longer holds, so the next valid number enables the
        // button again even if it validates the same way.
        fragment.cardholderViewModel.validationResult.value = null
    }
}
