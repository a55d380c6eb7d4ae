/*
 * A focus listener whose mode picks the screen: mode 0 serves card activation and any other mode
 * serves manual address entry. Each branch acts only when its field loses focus. It maps the
 * current text through the view model's mapper and writes the result into view-model state, so the
 * check runs on leaving the field rather than on each keystroke.
 */
package cardactivation

import app.document.ui.BindingFragment
import customeraddress.ManualAddressFragment
import ui.view.valueOrEmpty
import ui.view.update
import validator.map
import jaja.co.uk.presentation.screens.card.activate.CardActivationFragment

class FocusChangeHandler(
    val target: BindingFragment<*>,
    val mode: Int
) : android.view.View.OnFocusChangeListener {
    override fun onFocusChange(view: android.view.View, hasFocus: Boolean) {
        when (mode) {
            0 -> {
                with(target as CardActivationFragment) run@{
                    if (hasFocus) return@run
                    with(viewModel) {
                        cardItemState.update(cardItemMapper.map(cardNumber.valueOrEmpty()))
                    }
                }
            }
            else -> {
                with(target as ManualAddressFragment) run@{
                    if (hasFocus) return@run
                    with(viewModel) {
                        nameResult.update(nameLookup.map(nameInput.valueOrEmpty()))
                    }
                }
            }
        }
    }
}
