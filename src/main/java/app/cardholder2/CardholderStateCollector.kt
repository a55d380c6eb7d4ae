/*
 * Turns each cardholderState value into changes on the add-cardholder phone screen. Loading shows
 * the button's spinner. Success stops the spinner and navigates to the declaration step. Error
 * stops the spinner and shows the general API error banner, offset by the button's measured
 * height.
 */
package app.cardholder2

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.screens.card.addnewcardholder.phonenumber.AddCardholderPhoneNumberFragment
import kotlinx.coroutines.flow.FlowCollector
import result.Result
import snackbar.ChatSnackbarParams

class CardholderStateCollector<T>(
    private val fragment: AddCardholderPhoneNumberFragment
): FlowCollector<T> {
    override suspend fun emit(value: T) {
        val result = value as Result<Unit>
        // Loading is matched by equality and the others by type. Any other value changes nothing.
        when {
            result == Result.Loading -> fragment.binding.btnGeneralAction.primaryLoading = true

            result is Result.Success -> {
                fragment.binding.btnGeneralAction.primaryLoading = false
                fragment.navigateTo(R.id.addCardholderDeclarationAction)
            }

            result is Result.Error -> {
                fragment.binding.btnGeneralAction.primaryLoading = false
                fragment.showBanner(
                    fragment.requireContext().getString(R.string.general_api_error),
                    ChatSnackbarParams.MessagePosition.Offset(fragment.binding.btnGeneralAction.measuredHeight)
                )
            }
        }
    }
}
