/*
 * Lets the user move cashback either as the whole balance or as a custom amount, then reports the
 * outcome to the calling activity. While the view is at least STARTED, parallel collectors mirror
 * view model state onto the layout. The selected option toggles the checkboxes and the custom
 * field, the option and amount together enable the action button, and the amount keeps the field
 * in sync. The balance sets labels and the field's limit, and the transfer result drives loading,
 * success or error. User input flows back through `onValueChanged` into `cashbackAmountState`, and
 * the action button starts `viewModel.transfer()`.
 */
package jaja.co.uk.presentation.screens.cashback.transfer

import analytics.CashbackTransferEvent
import android.app.Activity
import android.content.Intent
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.document.ui.BaseFragment
import app.cashback.transfer.TransferCashbackViewModel
import app.cashback.transfer.TransferMode
import app.cashback.transfer.TransferAllClickListener
import app.cashback.transfer.TransferAllTapListener
import app.cashback.transfer.TransferCustomClickListener
import app.cashback.transfer.TransferCustomTapListener
import app.ui.clicks.setDebouncedClickListener
import jaja.co.uk.presentation.common.viewBinding
import app.money.AmountFormatter
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentTransferCashbackBinding
import jaja.co.uk.presentation.common.widgets.CurrencyEditText
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.menu.MenuItemModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import result.Result
import app.ui.text.setVisible

class TransferCashbackFragment : BaseFragment(),
    CurrencyEditText.ValueListener {
    private val binding by viewBinding(FragmentTransferCashbackBinding::bind)
    internal val viewModel by viewModel<TransferCashbackViewModel>()
    private val currencyFormatter: AmountFormatter by inject()
    /**
     * Shared by system back (`shouldAllowBack`) and the bottom bar close icon, so both exits run
     * the same activity back handling.
     */
    private val backAction = Runnable() { requireActivity().onBackPressed() }

    override fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collectors are cancelled when the view drops below STARTED and launched again when
            // it returns, so no binding is touched while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.selectedOption.collect { selectedTransferOption ->
                    selectedTransferOption ?: return@collect
                    when (selectedTransferOption) {
                        TransferMode.TRANSFER_ALL -> with (binding) {
                            cbTransferCustomAmount.setChecked(false)
                            cbTransferAllCashback.setChecked(true)
                            etTransferCustomAmount.setVisible(false)
                            etTransferCustomAmount.setEnabled(false)
                        }
                        TransferMode.TRANSFER_CUSTOM -> with (binding) {
                            cbTransferAllCashback.setChecked(false)
                            cbTransferCustomAmount.setChecked(true)
                            etTransferCustomAmount.setVisible(true)
                            etTransferCustomAmount.setEnabled(true)
                            // Focus is posted rather than requested at once, so it runs after the
                            // field has been made visible and enabled in this pass.
                            etTransferCustomAmount.post { etTransferCustomAmount.requestFocus() }
                        }
                    }
                    updateBottomHint()
                    binding.tvTransferCashbackBottomHint.setVisible(true)
                } }

                launch { viewModel.selectedOption.combine(
                    viewModel.cashbackAmount
                ) {
                    // An option must be chosen; TRANSFER_ALL is always allowed, while custom needs
                    // an amount above zero. For example, custom with 0.0 or null disables the
                    // button, and custom with 5.0 enables it.
                    option,
                    amount -> option != null && (option == TransferMode.TRANSFER_ALL || amount?.let { it > 0 } == true)
                }.collect { binding.btnGeneralAction.setPrimaryEnabled(it) } }
                launch { viewModel.cashbackAmount.collect {
                    val valueInEditTe = binding.etTransferCustomAmount.getValue()

                    // update the edit text only when it does not already show this amount
                    if (valueInEditTe == null || valueInEditTe != it) {
                        binding.etTransferCustomAmount.setWithoutUpdate(it)
                    }
                    updateBottomHint()
                } }
                launch { viewModel.balance.collect {
                    // One formatted string feeds all three balance labels, including the custom
                    // hint template.
                    val formatted = currencyFormatter.format(it)
                    with (binding) {
                        etTransferCustomAmount.maxAllowedValue = it
                        tvEarnedCashbackValue.setText(formatted)
                        tvTransferAllCashbackValue.setText(formatted)
                        tvTransferCashbackCustomAmountHint.setText(getString(R.string.cashback_transfer_custom_hint, formatted))
                    }
                } }
                launch { viewModel.result.collect { it ?: return@collect
                    when (it) {
                        is Result.Loading -> {
                            binding.btnGeneralAction.primaryLoading = true
                            // Loading swaps in the "transferring" wording; the Error branch puts
                            // the normal wording back.
                            updateBottomHint(transferring = true)
                        }
                        is Result.Success -> {
                            binding.btnGeneralAction.primaryLoading = false
                            (activity as? TransferCashbackActivity)?.apply {
                                // The caller receives RESULT_OK with the success data under the
                                // "transferResult" extra.
                                setResult(Activity.RESULT_OK, Intent().putExtra("transferResult", it.data))
                                finish()
                            }
                        }
                        is Result.Error -> {
                            updateBottomHint()
                            binding.btnGeneralAction.primaryLoading = false
                            showErrorMessage(getString(R.string.cashback_transfer_error))
                        }
                    }
                } }
            }
        }
    }

    override fun initViews() {
        with (binding) {
            // Each option has two debounced targets, the whole row and its checkbox, each with its
            // own listener.
            clTransferAllCashback.setDebouncedClickListener(TransferAllClickListener(this@TransferCashbackFragment))
            cbTransferAllCashback.setDebouncedClickListener(TransferAllTapListener(this@TransferCashbackFragment))
            clTransferCashbackManualCustomAmount.setDebouncedClickListener(TransferCustomClickListener(this@TransferCashbackFragment))
            cbTransferCustomAmount.setDebouncedClickListener(TransferCustomTapListener(this@TransferCashbackFragment))
            btnGeneralAction.setOnPrimaryClick { viewModel.transfer() }
            etTransferCustomAmount.listener = this@TransferCashbackFragment
        }
    }

    override fun onValueChanged(value: Double?) {
        // An empty field arrives as null and is stored as 0.0, which keeps the action button
        // disabled in custom mode.
        viewModel.cashbackAmountState.value = value ?: 0.0
    }

    /**
     * Back is always consumed here, and leaving goes through `backAction`.
     */
    override fun shouldAllowBack(): Boolean {
        backAction.run()
        return true
    }

    override fun getBottomBarState() = object : MenuItemModel {
        override val icon get() = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_close)
        override val onClick get() = backAction
        override val contentDescription: String? get() = null
    }

    /**
     * Shows the amount to move and what would remain. For example, with `balanceState` 12.50 and a
     * `transferAmount()` of 5.00, the remaining figure is 7.50. This runs again on option changes,
     * amount changes, loading and error.
     */
    private fun updateBottomHint(transferring: Boolean = false) = with (viewModel) {
            val tranasferAmount = transferAmount()
            val balance = balanceState.value - tranasferAmount
            val hint = if (transferring) {
                getString(R.string.cashback_transfering_bottom_hint,
                    currencyFormatter.format(tranasferAmount), currencyFormatter.format(balance))
            } else {
                getString(R.string.cashback_transfer_bottom_hint,
                    currencyFormatter.format(tranasferAmount), currencyFormatter.format(balance))
            }
            binding.tvTransferCashbackBottomHint.setText(hint)
    }

    override fun getLayoutResId() = R.layout.fragment_transfer_cashback
    /**
     * The window is not resized or panned when the keyboard opens over the custom amount field.
     */
    override fun getSoftInputMode() = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

    override fun onResume() {
        super.onResume()
        // The event is tracked on every resume, so returning to this screen records it again.
        with (viewModel) { transferLedger.tracker.track(CashbackTransferEvent()) }
    }
}
