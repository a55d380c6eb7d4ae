/*
 * When the first-name field loses focus, rewrites etFirstName with the view model's name.value;
 * gaining focus does nothing. That setText call notifies any TextWatcher attached to the field.
 */
package card.cardholder

import android.view.View
import jaja.co.uk.databinding.FragmentAddNewCardholderBinding as CardholderFormBinding
import jaja.co.uk.presentation.screens.card.addnewcardholder.form.AddCardholderFormFragment

internal class CardholderNameFocusListener(
    private val binding: CardholderFormBinding,
    private val fragment: AddCardholderFormFragment
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            with(fragment.viewModel) {
                binding.etFirstName.setText(name.value)
            }
        }
    }
}
