/*
 * Collects a CVV through a passcode view and hands each completed entry to a view model resolved
 * from this fragment's Koin scope. Entry launches EnterCvvCoroutine in the view model's own scope,
 * and the outcome comes back through the view model's actions and visibility streams, observed
 * against the view lifecycle. The opt-in is required because getKoinScope and resolveViewModel are
 * marked as internal Koin API.
 */
@file:OptIn(KoinInternalApi::class)

package jaja.co.uk.presentation.screens.security.changePin.inputCVV

import app.databinding.PasscodeBinding4
import app.document.ui.ActionObserver
import app.document.ui.BaseFragment
import app.observers.FragmentVisibilityObserver
import app.security.cvv.EnterCvvCoroutine
import app.security.cvv.CvvViewModel as InputCvvViewModel

import org.koin.android.ext.android.getKoinScope

import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi

import jaja.co.uk.presentation.common.viewBinding

import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.passcode.PasscodeView

import kotlinx.coroutines.launch

class InputCvvFragment : BaseFragment(), PasscodeView.PasscodeListener {

    override fun getLayoutResId() = R.layout.fragment_input_cvv
    override fun onPinEntryStarted() {}
    override fun onPinEntryCompleted() {}
    override fun onPasscodeReset() {}

    // Resolves the view model from the dependency scope of this fragment
    private val viewModel: InputCvvViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // Built lazily without locking, so the view model is resolved on first access, which
        // happens from main-thread lifecycle and listener callbacks.
        resolveViewModel(
            InputCvvViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            null
        )
    }

    val binding by viewBinding(PasscodeBinding4::bind)

    override fun onViewReady() {
        // Registering here makes the passcode view call onPasscodeEntered when input is complete.
        binding.passcodeView.setListener(this)
    }

    override fun onBack() {
        // Back is left to the hosting activity, so that activity decides whether the CVV step
        // closes.
        activity?.onBackPressed()
    }

    override fun onPostViewCreated() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so actions
        // never reach a missing binding.
        viewModel.actions.observe(viewLifecycleOwner, ActionObserver(this, 3))
        viewModel.visibility.observe(viewLifecycleOwner, FragmentVisibilityObserver(this, 3))
    }

    override fun onPasscodeEntered(passcode: String, reenter: String?, attempts: Int?) {
        // Only the typed passcode is used; reenter and attempts are ignored, so any retry limit
        // lives in the coroutine or view model.
        viewModel.scope.launch(block = EnterCvvCoroutine(viewModel, passcode, null))
    }
}
