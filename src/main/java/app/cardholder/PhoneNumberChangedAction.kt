/*
 * Stores the new phone number and then emits a validation result. A number whose formatted form
 * equals lastSubmittedDate blocks continuing, shows an error message and tracks an analytics
 * event. Any other number can continue only if it is valid.
 */
package app.cardholder

import analytics.AnalyticsEvent
import app.phone2.PhoneNumber
import jaja.asda.co.uk.R

class PhoneNumberChangedAction(
    private val viewModel: AddCardholderViewModel,
    private val phoneInput: PhoneNumber
) {

    suspend operator fun invoke() {
        viewModel.dateFieldState.emit(phoneInput)
        // The comparison uses the formatted form, so two inputs that format alike count as the
        // same number.
        val isInvalidPhoneNumber = phoneInput.formatNumber() == viewModel.lastSubmittedDate
        viewModel.validationResult.emit(
            if (isInvalidPhoneNumber) {
                viewModel.analytics.track(AnalyticsEvent("card-tab-manage-cards-ach-mobile-pch-error"))
                ValidationResult(
                    errorResourceId = R.string.add_cardholder_phone_number_should_be_different_error,
                    canContinue = false
                )
            } else {
                // Neither branch sets an error resource, so an invalid number only disables
                // continuing.
                if (phoneInput.isValid) {
                    ValidationResult(null, true)
                } else {
                    ValidationResult(null, false)
                }
            }
        )
    }
}
