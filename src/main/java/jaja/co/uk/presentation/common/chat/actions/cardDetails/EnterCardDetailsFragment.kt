/*
 * Card-details form that hands the entered details back to the calling activity. initViews binds
 * the view model and decorates the card field, and onViewReady attaches the submit action, focus,
 * icon and scroll listeners plus a watcher that reformats the card number on every edit. When the
 * view model emits an event, onPostViewCreated puts the details into a RESULT_OK intent and
 * finishes the activity.
 */
package jaja.co.uk.presentation.common.chat.actions.cardDetails

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import app.document.ui.BindingFragment
import app.databinding.CardDetailsFormBinding
import app.form.CardDetailsSubmitAction
import app.form.CardFieldFocusListener
import app.form.CardholderFormViewModel
import app.form.CvvHintListener
import app.form.DetailsFieldFocusListener
import app.form.MultiScreenFocusListener
import app.form.ScrollDismissListener
import app.text3.DigitsFormatter
import jaja.asda.co.uk.R
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.payment.CardDetails as BalanceAndCardDetails
import app.tooltip.ErrorDialog
import app.tooltip.TooltipPopup

class EnterCardDetailsFragment : BindingFragment<CardDetailsFormBinding>() {

    val viewModel: CardholderFormViewModel by viewModel()
    private val cardNumberFormatter: DigitsFormatter by inject()
    /**
     * Lazy, so requireContext runs only on first use, when the fragment is attached.
     */
    val loadingDialog: ErrorDialog by lazy {
        TooltipPopup(requireContext())
    }

    private val cardNumberWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        // The watcher detaches itself before rewriting the Editable; otherwise clear and insert
        // would call afterTextChanged again and recurse. It reattaches afterwards.
        override fun afterTextChanged(s: Editable) {
            binding.cardNumberInput.removeTextChangedListener(this)
            val formattedSms = cardNumberFormatter.format(s.toString())
            with(s) {
                clear()
                insert(0, formattedSms)
            }
            binding.cardNumberInput.addTextChangedListener(this)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_enter_card_details

    override fun getSoftInputMode(): Int =
        WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING

    override fun initViews() {
        // 7 is the data-binding variable id of the view model
        binding.setVariable(7, viewModel)
        val details = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_card_details)
        // Replaces only the left drawable and keeps the top, right and bottom drawables at
        // compoundDrawables indices 1 to 3.
        binding.etCardNumber.setCompoundDrawablesWithIntrinsicBounds(details, binding.etCardNumber.compoundDrawables[1], binding.etCardNumber.compoundDrawables[2], binding.etCardNumber.compoundDrawables[3])
        scheduleFocusRequest(binding.etCardNumber)
    }

    override fun onViewReady() {
        binding.buttonGroup.setOnPrimaryClick(CardDetailsSubmitAction(this))
        binding.etCardNumber.onFocusChangeListener = CardFieldFocusListener(this, 0)
        binding.cardNumberInput.onFocusChangeListener = DetailsFieldFocusListener(this, 0)
        binding.cardHolderInput.onFocusChangeListener = MultiScreenFocusListener(this, 0)
        binding.cardNumberLayout.setIconClickListener(CvvHintListener(this))
        binding.cardNumberInput.addTextChangedListener(cardNumberWatcher)
        binding.inputsScroll.setOnScrollChangeListener(ScrollDismissListener(this))
    }

    override fun onPostViewCreated() {
        viewModel.events.observe(viewLifecycleOwner) {
            // The force unwrap throws if the event value is null.
            val resultValue: BalanceAndCardDetails = it!!
            val result = Intent()
            // The caller has to read the details back under this same extra key.
            result.putExtra("param_card_details_description", resultValue)
            // If the fragment has no activity, the result is silently dropped.
            activity?.setResult(Activity.RESULT_OK, result)
            activity?.finish()
        }
    }

    override fun onPause() {
        super.onPause()
        // The popup is closed whenever the fragment pauses, so it does not stay on screen.
        loadingDialog.dismiss()
    }
}
