package passwordscreen

import android.text.Editable
import android.text.TextWatcher
import jaja.co.uk.presentation.screens.onBoarding.createPassword.CreatePasswordFragment

/** Hands each edit of the confirmation field to the view model, which compares it. */
class ConfirmPasswordWatcher(private val fragment: CreatePasswordFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.confirmPassword.value = s?.toString()
    }
}
