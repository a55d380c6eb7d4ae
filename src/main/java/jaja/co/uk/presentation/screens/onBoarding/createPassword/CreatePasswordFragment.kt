/*
 * Builds a password-creation form whose behaviour lives in the shared PasswordViewModel and helper
 * classes. Text watchers, a focus listener and a submit action are attached in onViewReady.
 * onPostViewCreated subscribes observers to the view model's password event, submit-enabled and
 * mismatch streams. These observers are scoped to the view lifecycle, so they stop when the view
 * is destroyed.
 */
package jaja.co.uk.presentation.screens.onBoarding.createPassword

import app.form.MultiScreenFocusListener
import jaja.asda.co.uk.R
import app.databinding.EditFormBinding
import app.observers.FragmentChangeObserver
import app.observers.FragmentErrorObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import passwordscreen.ConfirmPasswordWatcher
import passwordscreen.PasswordInputWatcher
import passwordscreen.PasswordViewModel
import passwordscreen.ResultObserver
import passwordscreen.SubmitPasswordAction
import app.document.ui.BindingFragment

class CreatePasswordFragment : BindingFragment<EditFormBinding>() {

    val viewModel: PasswordViewModel by viewModel()

    override fun getLayoutResId(): Int = R.layout.fragment_create_password

    override fun onPostViewCreated() {
        viewModel.passwordEvent.observe(viewLifecycleOwner, ResultObserver(this, 0))
        // Observes the object held in each property's value rather than the property itself.
        viewModel.submitEnabled.value.observe(viewLifecycleOwner, FragmentChangeObserver(this, 2))
        viewModel.mismatchState.value.observe(viewLifecycleOwner, FragmentErrorObserver(this, 2))
    }

    override fun onViewReady() {
        binding.etPasswordInput.addTextChangedListener(PasswordInputWatcher(this))
        binding.etPasswordConfirm.addTextChangedListener(ConfirmPasswordWatcher(this))
        binding.submitButton.setOnPrimaryClick(SubmitPasswordAction(this))
        binding.etPasswordInput.onFocusChangeListener = MultiScreenFocusListener(this, 3)
    }

    override fun initViews() {
        // Binds the view model to the layout's data binding variable.
        binding.setVariable(7, viewModel)
    }
}
