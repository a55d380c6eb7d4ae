/*
 * Shows the biometrics opt-in prompt and closes its host activity with RESULT_OK on the back
 * press, the toolbar close action and any view model state emission, since each of these calls
 * finishWithResult. The button's two click handlers are built from this fragment, so they can
 * reach it.
 */
package jaja.co.uk.presentation.screens.splash.enableBiometrics

import android.app.Activity
import enablebiometrics.DetailViewModel
import enablebiometrics.PrimaryClickAction
import enablebiometrics.SecondaryClickAction
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentEnableBiometricsBinding
import jaja.co.uk.presentation.common.viewBinding
import app.menu.MenuItemModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.toolbar.CloseToolbarAction
import app.document.ui.BaseFragment

class EnableBiometricsFragment : BaseFragment() {

    override fun getLayoutResId(): Int {
        return R.layout.fragment_enable_biometrics
    }

    val viewModel: DetailViewModel by viewModel()
    private val binding by viewBinding(FragmentEnableBiometricsBinding::bind)

    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick(PrimaryClickAction(this))
        binding.btnGeneralAction.setOnSecondaryClick(SecondaryClickAction(this))
    }

    override fun onPostViewCreated() {
        // Any emitted value closes the screen, and its content is ignored.
        viewModel.stateLiveData.observe(viewLifecycleOwner){
            finishWithResult()
        }
    }

    override fun shouldAllowBack(): Boolean {
        finishWithResult()
        return false
    }

    override fun getBottomBarState(): MenuItemModel {
        return CloseToolbarAction(context = requireContext(), action = { finishWithResult() })
    }

    fun finishWithResult() {
        // The result is set before finish so the launching activity receives it.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }
}
