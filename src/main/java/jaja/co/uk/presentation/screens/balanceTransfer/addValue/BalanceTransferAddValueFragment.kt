/*
 * Collects a card number, card holder name and transfer amount for a balance transfer, optionally
 * pre-filled from a value passed in the fragment arguments. The screen view model is built from
 * the activity-shared view model's threshold plus that optional value, and the fields' watchers,
 * focus listeners and button actions all receive this fragment. Once the view exists, the view
 * model's result event fills the fields and shows the remove button, and the combined validity of
 * three result states drives whether the primary button is enabled.
 */
package jaja.co.uk.presentation.screens.balanceTransfer.addValue

import android.os.Parcelable
import android.view.View
import androidx.lifecycle.asLiveData
import app.balance.AddValueFocusListener
import app.balance.BalanceTransferAddValueFragmentArgs as AddValueFragmentArgs
import app.balance.CardNumberFormatter as AmountFormatter
import app.balance.BalanceTransferAddValueViewModel
import balance.CardHolderTextWatcher
import app.balance.FocusListener
import app.balance.HintFocusListener
import app.balance.ModeFocusListener
import app.balance.NumberInputHandler
import app.balance.RemoveValueAction
import app.balance.UpsertValueAction
import app.databinding.CurrencyFormBindingBase as CardDetailsBindingBase
import app.document.ui.BindingFragment
import app.text3.SearchPatterns
import app.ui.clicks.setDebouncedClickListener
import app.ui.text.TextCleaningWatcher
import views.setVisible
import jaja.asda.co.uk.R
import jaja.co.uk.presentation.common.widgets.input.CurrencyTextInputEditText
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferViewModel
import java.io.Serializable
import kotlinx.coroutines.flow.combine
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BalanceTransferAddValueFragment :
    BindingFragment<CardDetailsBindingBase>(),
    CurrencyTextInputEditText.OnAmountChangedListener {

    // Reads the screen's arguments from the fragment bundle.
    private val args: AddValueFragmentArgs by lazy {
        val bundle = requireArguments()
        // The class loader must be set before reading so the bundle can rebuild the custom value
        // type.
        bundle.classLoader = AddValueFragmentArgs::class.java.classLoader
        AddValueFragmentArgs(
            if (bundle.containsKey("value")) {
                // The check is made against the class at runtime and throws if the type is neither
                // Parcelable nor Serializable.
                if (!Parcelable::class.java.isAssignableFrom(BalanceTransferValue::class.java) &&
                    !Serializable::class.java.isAssignableFrom(BalanceTransferValue::class.java)
                ) {
                    throw UnsupportedOperationException(
                        BalanceTransferValue::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A missing key yields null, as does a key stored with a null value.
                bundle.get("value") as BalanceTransferValue?
            } else null
        )
    }

    /**
     * Parameters are evaluated once, when the view model is first created, reading the
     * activity-scoped threshold and the argument value at that moment.
     */
    val viewModel: BalanceTransferAddValueViewModel by viewModel(
        parameters = {
            parametersOf(
                stateViewModel.threshold,
                args.value
            )
        }
    )

    /**
     * The activity scope shares this instance with other fragments of the same activity.
     */
    val stateViewModel: BalanceTransferViewModel by activityViewModel()
    private val searchPatterns by inject<SearchPatterns>()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewReady() {
        binding!!.etCardNumber.addTextChangedListener(
            TextCleaningWatcher(
                view = binding!!.etCardNumber,
                transform = AmountFormatter(this),
                onChanged = NumberInputHandler(this)
            )
        )
        binding!!.amountInput.listener = this
        binding!!.etCardHolder.addTextChangedListener(CardHolderTextWatcher(this))
        binding!!.etCardNumber.onFocusChangeListener = AddValueFocusListener(this)
        binding!!.etCardHolder.onFocusChangeListener = FocusListener(this, 0)
        // This listener is read back below and wrapped, so it has to be assigned first.
        binding!!.amountInput.onFocusChangeListener = ModeFocusListener(this, 0)
        binding!!.primaryButton.setOnPrimaryClick(UpsertValueAction(this))
        binding!!.btnRemoveCard.setDebouncedClickListener(RemoveValueAction(this))
        val modeFocusListener = binding!!.amountInput.onFocusChangeListener
        val hintFocusListener = HintFocusListener(this, 0)
        // Both listeners run on each focus change, mode first and then hint; if nothing was
        // assigned above, only the hint listener runs.
        binding!!.amountInput.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            modeFocusListener?.onFocusChange(v, hasFocus)
            hintFocusListener.onFocusChange(v, hasFocus)
        }
    }

    override fun getLayoutResId() = R.layout.fragment_balance_transfer_add_value

    override fun onPostViewCreated() {
        viewModel.resultEvent.observe(viewLifecycleOwner) { value ->
            setVisible(binding!!.btnRemoveCard, value != null)
            if (value != null) {
                binding!!.etCardNumber.setText(value.cardNumber)
                binding!!.etCardHolder.setText(value.cardHolder)
                binding!!.amountInput.setWithoutUpdate(value.amountToTransfer)
            }
        }
        // Nothing is emitted until each of the three flows has produced a value, and each later
        // change re-evaluates all three.
        combine(
            listOf(
                viewModel.cardNumberResultState,
                viewModel.cardHolderResultState,
                viewModel.amountResultState
            )
        ) {
            it.all {
                // A null state counts as invalid, so states of valid, valid and null give false
                // and the button stays disabled.
                it?.isValid == true
            }
        }
            .asLiveData(viewModel.mainScope.coroutineContext)
            .observe(viewLifecycleOwner) {
                binding!!.primaryButton.setPrimaryEnabled(it)
            }
    }

    override fun initViews() {
        binding!!.setVariable(7, viewModel)
    }

    override fun onPause() {
        // The keyboard is hidden before the base pause logic runs.
        hideKeyboard()
        super.onPause()
    }

    override fun onAmountChanged(amount: Double?) {
        // A cleared amount arrives as null and is stored as 0.0.
        viewModel.amountState.value = amount ?: 0.0
    }
}
