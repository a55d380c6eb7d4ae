/*
 * Routes focus changes for fields on four screens by mode. Modes 0 to 2 validate on focus loss: 0
 * checks the address on the card-details screen, 1 checks the card number on card activation, and
 * 2 checks the postcode on manual address entry. Each of these feeds the field text to its
 * validator and stores the result. Any other value, such as 3, treats the owner as
 * CreatePasswordFragment and only records focus.
 */
package app.form

import android.view.View
import customeraddress.ManualAddressFragment
import jaja.co.uk.presentation.common.chat.actions.cardDetails.EnterCardDetailsFragment
import jaja.co.uk.presentation.screens.card.activate.CardActivationFragment
import jaja.co.uk.presentation.screens.onBoarding.createPassword.CreatePasswordFragment
import app.document.ui.BindingFragment
import ui.view.valueOrEmpty
import ui.view.update

/**
 * Handles focus changes of form fields on several screens.
 *
 * 0 -> EnterCardDetailsFragment (address, validated on focus loss)
 * 1 -> CardActivationFragment (card number, validated on focus loss)
 * 2 -> ManualAddressFragment (postcode, validated on focus loss)
 * else -> CreatePasswordFragment (stores the focus state)
 */
class MultiScreenFocusListener(
    val owner: BindingFragment<*>,
    val mode: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                val fragment = owner as EnterCardDetailsFragment
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val result = viewModel.addressValidator.validate(viewModel.address.valueOrEmpty())
                    viewModel.addressValidation.update(result)
                }
            }

            1 -> {
                // The owner must be a CardActivationFragment whenever mode is 1, or this cast
                // throws.
                val fragment = owner as CardActivationFragment
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val result = viewModel.cardNumberValidator.validate(viewModel.cardNumber.valueOrEmpty())
                    viewModel.cardNumberValidation.update(result)
                }
            }

            2 -> {
                val fragment = owner as ManualAddressFragment
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val result = viewModel.postcodeValidator.validate(viewModel.postcode.valueOrEmpty())
                    viewModel.postcodeValidation.update(result)
                }
            }

            else -> {
                // Unlike the branches above, this one runs on both gaining and losing focus. As a
                // result, passwordFieldFocused becomes true on entry and false on exit.
                val fragment = owner as CreatePasswordFragment
                fragment.viewModel.passwordFieldFocused.value = hasFocus
            }
        }
    }
}
