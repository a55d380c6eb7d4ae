/*
 * Validates one form field when focus leaves it, and the screen is chosen by mode. Mode 0 treats
 * the owner as an EnterCardDetailsFragment and checks the first name. Any other mode treats it as
 * a ManualAddressFragment and checks the address line. The outcome is pushed into the matching
 * validation holder with update. Gaining focus changes nothing.
 */
package app.form

import android.view.View
import customeraddress.ManualAddressFragment
import jaja.co.uk.presentation.common.chat.actions.cardDetails.EnterCardDetailsFragment
import app.document.ui.BindingFragment
import ui.view.valueOrEmpty
import ui.view.update

/**
 * Validates a form field when it loses focus.
 *
 * 0 -> EnterCardDetailsFragment (first name)
 * else -> ManualAddressFragment (address line)
 */
class CardFieldFocusListener(
    val owner: BindingFragment<*>,
    val mode: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // If mode and the owner's type disagree, this cast throws ClassCastException, for
                // example mode 0 with a ManualAddressFragment owner.
                val fragment = owner as EnterCardDetailsFragment
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val result = viewModel.firstNameValidator.validate(viewModel.firstName.valueOrEmpty())
                    viewModel.firstNameValidation.update(result)
                }
            }

            else -> {
                val fragment = owner as ManualAddressFragment
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    // This check takes no argument, so it reads the address line from the view
                    // model itself, while the first-name branch passes the text in.
                    val result = viewModel.validateAddressLine()
                    viewModel.addressLineValidation.update(result)
                }
            }
        }
    }
}
