/*
 * Validates a second form field on focus loss, and the screen is chosen by mode. Mode 0 checks the
 * surname on EnterCardDetailsFragment. Any other mode checks the town on ManualAddressFragment.
 * Both branches pass the field's current text to that field's validator and store the result with
 * update.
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
 * 0 -> EnterCardDetailsFragment (surname)
 * else -> ManualAddressFragment (town)
 */
class DetailsFieldFocusListener(
    val owner: BindingFragment<*>,
    val mode: Int,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                // The cast must agree with mode, or a ClassCastException is thrown on the first
                // focus change.
                val fragment = owner as EnterCardDetailsFragment
                // Only losing focus validates, so an error appears after the user leaves the
                // field, not while typing.
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val result = viewModel.surnameValidator.validate(viewModel.surname.valueOrEmpty())
                    viewModel.surnameValidation.update(result)
                }
            }

            else -> {
                val fragment = owner as ManualAddressFragment
                if (!hasFocus) {
                    val viewModel = fragment.viewModel
                    val result = viewModel.townValidator.validate(viewModel.town.valueOrEmpty())
                    viewModel.townValidation.update(result)
                }
            }
        }
    }
}
