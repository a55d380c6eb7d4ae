/*
 * Shows and edits the app security settings: the auto-lock timeout, passcode change and the
 * biometric switch. Observers set up in onPostViewCreated redraw the screen from the view model's
 * combined configuration and security state, and from whether a password is set. Taps are
 * debounced: the auto-lock row opens an options dialog whose choice goes to updateAutoLock, and
 * the passcode row navigates away. The optionsDialog field holds the open dialog and is cleared
 * when an option is selected or the dialog is dismissed.
 */
package jaja.co.uk.presentation.screens.security

import evtavik.LiveChatViewModel2 as LiveChatViewModel
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import app.databinding.AbstractSettingsBinding
import app.dialog.CommonOptionsDialog
import app.dialog.OptionItem
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CustomerSettings
import jaja.co.uk.domain.entity.toMinutes
import jaja.co.uk.presentation.screens.splash.SplashActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.security.settings.AppSecurityViewModel
import app.security.settings.BiometricToggleListener
import app.document.ui.BindingFragment

class AppSecurityFragment : BindingFragment<AbstractSettingsBinding>(), CommonOptionsDialog.SelectionListener,
    View.OnClickListener {

    private val viewModel: AppSecurityViewModel by viewModel()
    private val lockViewModel: LiveChatViewModel by viewModel()

    /**
     * Null whenever no auto-lock options dialog is open.
     */
    private var optionsDialog: CommonOptionsDialog? = null

    override fun getLayoutResId(): Int = R.layout.fragment_app_security

    override fun initViews() {
        // 7 is the data-binding variable id of the view model
        binding.setVariable(7, viewModel)
    }

    override fun onViewReady() {
        binding.rowOne.setOnClickListener(this)
        binding.rowTwo.setOnClickListener(this)
        binding.switchControl.setOnCheckedChangeListener(BiometricToggleListener(binding))
        // The row and title forward to performClick so their taps reach BiometricToggleListener
        // the same way as a direct tap on the switch.
        binding.rowFour.setOnClickListener { binding.switchControl.performClick() }
        binding.titleText.setOnClickListener { binding.switchControl.performClick() }
    }

    override fun onPostViewCreated() {
        viewModel.combinedSecurityState.observe(viewLifecycleOwner) { (configs, security) ->
            binding.subtitleText.text = configs.autoLock.toMinutes().let {
                resources.getQuantityString(
                    R.plurals.app_security_auto_lock_value,
                    it,
                    it
                )
            }
            binding.valueText.visibility =
                if (!security.hasBiometrics) View.VISIBLE else View.GONE
            // The switch accepts taps only when the device has biometrics and they are allowed.
            binding.switchControl.isClickable = security.hasBiometrics && security.biometricAllowed
            // The row's constraints are cloned and the label's bottom link is cleared, then it is
            // pinned to the parent's bottom only when biometrics exist.
            val constraintSet = ConstraintSet()
            constraintSet.clone(binding.rowThree)
            constraintSet.clear(R.id.tvFingerprintLabel, ConstraintSet.BOTTOM)
            if (security.hasBiometrics) {
                constraintSet.connect(
                    R.id.tvFingerprintLabel,
                    ConstraintSet.BOTTOM,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.BOTTOM
                )
            }
            constraintSet.applyTo(binding.rowThree)
            // Setting isChecked fires the checked-change listener whenever the value actually
            // changes.
            binding.switchControl.isChecked = configs.biometricEnabled
        }
        viewModel.passwordSetState.observe(viewLifecycleOwner) {
            // A null value counts as false, which hides the header and the row.
            binding.headerView.visibility = if (it == true) View.VISIBLE else View.GONE
            binding.rowFour.visibility = if (it == true) View.VISIBLE else View.GONE
        }
        lockViewModel.chatState.observe(viewLifecycleOwner) {
            if (it) SplashActivity.SplashLauncher.launch(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-posts the current security state on every resume so the observers redraw with fresh
        // values.
        viewModel.securityStateLiveData.postValue(viewModel.securityState.current())
    }

    override fun onOptionSelected(selectedOption: Any?) {
        // The dialog is dismissed and released before the choice is applied, so a stale reference
        // never stays behind.
        optionsDialog?.dismissOptions()
        optionsDialog = null
        // The cast holds because the only options offered are CustomerSettingOption values.
        viewModel.updateAutoLock(selectedOption as CustomerSettings.CustomerSettingOption)
    }

    override fun onDismiss() {
        optionsDialog?.dismissOptions()
        optionsDialog = null
    }

    override fun onClick(v: View?) {
        // Dispatches by view id, and any id not listed is ignored.
        runDebounced {
            when (v?.id) {
                R.id.clAutoLock -> {
                    // One option per enum value: the label is the plural for its minutes, and the
                    // value is the enum itself, which onOptionSelected casts back.
                    optionsDialog = CommonOptionsDialog.newInstance(
                        this@AppSecurityFragment,
                        getString(R.string.app_security_auto_lock_options_title),
                        CustomerSettings.CustomerSettingOption.values().map { option ->
                            OptionItem(
                                label = resources.getQuantityString(
                                    R.plurals.app_security_auto_lock_option,
                                    option.toMinutes(),
                                    option.toMinutes()
                                ),
                                value = option
                            )
                        }
                    ).also {
                        it.show(parentFragmentManager, "CommonOptionsDialog")
                    }
                }
                R.id.clChangePasscode -> navigateTo(R.id.changePasscodeAction)
                else -> Unit
            }
        }
    }

}
