/*
 * Abstract fragment where the user picks a direct debit repayment amount: full statement balance,
 * minimum payment (option 1) or a typed payment cap (option 3). Clicks on a checkbox or its row
 * write the chosen option into the view model's provisioningState, and observers of that state
 * tick the matching checkbox and enable the primary button. The primary button is disabled only
 * while option 3's amount fails the dispatcher's validation. Typing in the cap field posts a new
 * state that keeps the option and carries the entered amount. Pressing the primary button hides
 * the keyboard, then passes the current state to the subclass's onAmountSelected.
 */
package app.provisioning

import android.annotation.SuppressLint
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.map
import app.account.model.DirectDebit
import app.document.ui.BaseFragment
import app.ui.text.setVisible
import jaja.asda.co.uk.R
import jaja.co.uk.databinding.FragmentDirectDebitRepaymentBinding
import jaja.co.uk.presentation.common.viewBinding
import jaja.co.uk.presentation.common.widgets.CurrencyEditText
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class DirectDebitAmountOptionFragment : BaseFragment(), CurrencyEditText.ValueListener, TextView.OnEditorActionListener, View.OnClickListener {

    val binding by viewBinding(FragmentDirectDebitRepaymentBinding::bind)
    val viewModel by viewModel<PickDirectDebitAmountOptionViewModel>()

    /**
     * Receives the state current when the primary button is pressed; it is not called while that
     * state is null.
     */
    abstract fun onAmountSelected(amountOption: DirectDebit.AmountOption)


    @SuppressLint("ClickableViewAccessibility")
    final override fun onViewReady() {
        with(binding) {
            cbFullStatementBalance.setOnClickListener { viewModel.updateState(DirectDebit.AMOUNT_FULL) }
            // Each row forwards its click to its checkbox, so tapping the row or the box has the
            // same effect.
            clFullStatementBalance.setOnClickListener { cbFullStatementBalance.performClick() }

            // ActionClickListener type 0 sets option 1 on this fragment's view model.
            cbMinimumPayment.setOnClickListener(ActionClickListener(this@DirectDebitAmountOptionFragment, 0))
            clMinimumPayment.setOnClickListener { cbMinimumPayment.performClick() }

            cbPaymentCap.setOnClickListener { viewModel.updateState(3) }
            clPaymentCap.setOnClickListener { cbPaymentCap.performClick() }

            tvDirectDebitInformationBtn.setOnClickListener { navigateTo(R.id.directDebitRepaymentAction) }

            clRoot.setOnClickListener(this@DirectDebitAmountOptionFragment)
            tvPaymentBounced.setOnClickListener(this@DirectDebitAmountOptionFragment)
            clBankInfo.setOnClickListener(this@DirectDebitAmountOptionFragment)
            tvHelp.setOnClickListener(this@DirectDebitAmountOptionFragment)
            btnGeneralAction.setOnPrimaryClick {
                hideKeyboard()
                // The state is read inside a posted runnable so that work already queued on the
                // main thread, such as a pending postValue from onValueChanged, runs first; if the
                // view is gone, nothing is delivered.
                view?.post { viewModel.provisioningState.value?.let(::onAmountSelected) }
            }
            etPaymentCap.listener = this@DirectDebitAmountOptionFragment
            etPaymentCap.setOnEditorActionListener(this@DirectDebitAmountOptionFragment)

            // The touch listener posts focusRunnable, which focuses this field and sets
            // isAmountEdited.
            etPaymentCap.setOnTouchListener(AmountFieldTouchListener(this@DirectDebitAmountOptionFragment))
        }
    }

    final override fun getLayoutResId() = R.layout.fragment_direct_debit_repayment

    override fun onPostViewCreated() {
        // Each new state re-ticks the checkboxes; the mapped stream below drives the primary
        // button.
        viewModel.provisioningState.observe(viewLifecycleOwner, ::bindState)
        // Option 3 (payment cap) is only accepted while the entered amount is covered by the available credit
        viewModel.provisioningState.map { it.amountOption != 3 || viewModel.dispatcher.validate(it.fixedAmount).isValid }
            .observe(viewLifecycleOwner, ::updateButton)

        // amount receives the credit limit posted by fetchCreditLimit; its arrival only re-applies
        // the current state to the checkboxes.
        viewModel.amount.observe(viewLifecycleOwner, ::updateAmount)
    }


    /**
     * A null amount is stored as 0.0. For example, typing 25 with option 1 selected posts
     * AmountOption(1, 25.0): the option is kept and only the amount changes.
     */
    final override fun onValueChanged(amount: Double?) {
        // Typing an amount without a selected option defaults to the payment cap option
        viewModel.provisioningState.postValue(
            DirectDebit.AmountOption(viewModel.provisioningState.value?.amountOption ?: 3, amount ?: 0.0))
    }

    /**
     * Set to true when focusRunnable runs; nothing in this class sets it back to false.
     */
    var isAmountEdited = false

    /**
     * The three boxes are compared to AMOUNT_FULL, 1 and 3; an option matching none of them leaves
     * every box unchecked.
     */
    private fun bindState(option: DirectDebit.AmountOption) {
        with(binding) {
            cbFullStatementBalance.isChecked = option.amountOption == DirectDebit.AMOUNT_FULL
            cbMinimumPayment.isChecked = option.amountOption == 1
            cbPaymentCap.isChecked = option.amountOption == 3
        }
    }

    /**
     * The creditLimit value is ignored; only the rebind of the current state matters.
     */
    private fun updateAmount(creditLimit: Double) {
        viewModel.provisioningState.value?.let(::bindState)
    }

    private fun updateButton(enableButton: Boolean) {
        binding.btnGeneralAction.isEnabled = enableButton
    }

    /**
     * Called when the root layout is tapped; it disables and hides the cap field.
     */
    fun resetPaymentCap() {
        binding.etPaymentCap.run {
            isEnabled = false
            setVisible(false)
        }
    }

    final override fun onClick(v: View?) {
        runDebounced {
            // Clicks on views with other ids do nothing.
            when (v?.id) {
                R.id.clRoot -> resetPaymentCap()
                R.id.tvPaymentBounced -> navigateTo(R.id.paymentBouncedAction)
                R.id.clBankInfo -> navigateTo(R.id.viewBankDetailsAction)
                R.id.tvHelp -> navigateTo(R.id.amountHelpAction)
            }
        }
    }

    /**
     * Run by AmountFieldTouchListener 300 ms after a touch lifts.
     */
    val focusRunnable = Runnable { binding.etPaymentCap.requestFocus(); isAmountEdited = true }

    final override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Returning false below leaves the action to the field's default handling, and hiding the
        // keyboard is posted so it runs after that handling.
        if (actionId == EditorInfo.IME_ACTION_DONE){
            binding.etPaymentCap.post { hideKeyboard() }
        }
        return false
    }

    /**
     * The keyboard is hidden on every pause, as it is before the primary button's follow-up.
     */
    final override fun onPause() {
        hideKeyboard()
        super.onPause()
    }
}
