/*
 * Lets the user pick one of three credit limit increase choices and save it. Each choice's row and
 * its checkbox send the same option to the view model. The checkboxes are redrawn only from the
 * observed selectedOption, so the view model alone decides which box is ticked. Saving sends the
 * current selection, and the later saveEvent triggers canNavigateUp.
 */
package jaja.co.uk.presentation.screens.credit.increaseOption

import app.document.ui.BaseFragment
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import app.creditlimit.CreditLimitIncreasesViewModel
import app.databinding.FragmentCreditLimitIncreaseBinding
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreditLimitIncreaseFragment : BaseFragment() {
    override fun getLayoutResId() = R.layout.fragment_credit_limit_increase
    val binding by viewBinding(FragmentCreditLimitIncreaseBinding::bind)
    val viewModel by viewModel<CreditLimitIncreasesViewModel>()
    override fun onPostViewCreated() {
        viewModel
            .selectedOption
            .observe(viewLifecycleOwner) {
                // selectedOption is matched to an enum entry by name, so a value of "PERMISSION"
                // ticks only the permission box. A value that matches no name gives null and
                // clears all three boxes.
                selectOption(CreditLimitIncreaseOption.entries.firstOrNull { option -> option.name == it })
            }
        viewModel
            .saveEvent
            .observe(viewLifecycleOwner) {
                canNavigateUp()
            }
    }
    override fun onViewReady() {
        binding.btnGeneralAction.setOnPrimaryClick { save() }
        binding.clIncreaseAuto.setDebouncedClickListener { automatic() }
        binding.cbIncreaseAuto.setDebouncedClickListener { automatic() }
        with(binding) {
            clPermission.setDebouncedClickListener { permission() }
            cbPermission.setDebouncedClickListener { permission() }
            clDontIncrease.setDebouncedClickListener { off() }
            cbclDontIncrease.setDebouncedClickListener { off() }
        }
    }
    private fun save() {
        // This reads whatever the LiveData holds at tap time, which is null if nothing has been
        // set yet.
        val selectedOption = viewModel.selectedOption.value
        viewModel.save(selectedOption)
    }
    private fun automatic() {
        viewModel.selectOption(CreditLimitIncreaseOption.AUTOMATIC)
    }
    private fun permission() {
        viewModel.selectOption(CreditLimitIncreaseOption.PERMISSION)
    }
    private fun off() {
        viewModel.selectOption(CreditLimitIncreaseOption.OFF)
    }
    private fun selectOption(option: CreditLimitIncreaseOption?) {
        binding.cbIncreaseAuto.isChecked = option == CreditLimitIncreaseOption.AUTOMATIC
        binding.cbPermission.isChecked = option == CreditLimitIncreaseOption.PERMISSION
        binding.cbclDontIncrease.isChecked = option == CreditLimitIncreaseOption.OFF
    }
}
