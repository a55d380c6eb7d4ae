/*
 * Posts the current password to passwordEvent and does nothing while the password is unset.
 */
package passwordscreen

import jaja.co.uk.presentation.screens.onBoarding.createPassword.CreatePasswordFragment

class SubmitPasswordAction(
    private val fragment: CreatePasswordFragment
) : () -> Unit {

    override fun invoke() {
        val viewModel = fragment.viewModel
        val password = viewModel.password.value ?: return
        viewModel.passwordEvent.postValue(password)
    }
}
