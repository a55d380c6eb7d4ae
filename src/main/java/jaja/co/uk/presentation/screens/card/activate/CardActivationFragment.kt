/*
 * Collects the details needed to activate a credit card received in the fragment arguments. The
 * view model's activation state, action events and screen state are observed from
 * onPostViewCreated, and the primary button hands the fragment to ActivateCardAction. The card
 * field reformats its own text through cardFormatter on every change. Views are filled in
 * initViews. The tooltip and keyboard are cleared in onPause.
 */
package jaja.co.uk.presentation.screens.card.activate

import activation.ActivationHelper
import android.text.Editable
import android.text.TextWatcher
import cardactivation.ActionObserver
import cardactivation.ActivateCardAction
import cardactivation.CardActivationViewModel
import cardactivation.ExpiryFieldRunnable
import cardactivation.FocusChangeHandler
import cardactivation.LiveDataObserver
import cardactivation.ScrollDismissListener
import app.databinding.ActivateCardBaseBinding
import app.form.MultiScreenFocusListener
import jaja.asda.co.uk.R
import jaja.co.uk.domain.entity.CreditCard
import jaja.co.uk.presentation.common.widgets.input.IconTextInputLayout
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.text3.DigitsFormatter
import app.tooltip.ErrorDialog
import app.tooltip.TooltipPopup
import app.document.ui.BindingFragment
import app.document.ui.LiveDataObserver as FragmentObserver

class CardActivationFragment : BindingFragment<ActivateCardBaseBinding>() {

    /**
     * Implemented by CardActivationActivity, which closes the screen and shows a success message.
     */
    interface ActivationListener {
        fun onActivated()
    }

    val viewModel by viewModel<CardActivationViewModel>()

    /**
     * Built lazily, so the popup gets a context only after the fragment is attached; onPause
     * dismisses it.
     */
    val cvvHintDialog: ErrorDialog by lazy {
        TooltipPopup(requireContext())
    }

    private val activationHelper by inject<ActivationHelper>()

    private val cardFormatter by inject<DigitsFormatter>()

    /**
     * Throws IllegalArgumentException when the "credit_card" argument is absent, which the
     * activity's checkNotNull already guards against.
     */
    val creditCardArg by lazy {
        requireArguments()
            .getParcelable<CreditCard?>("credit_card") ?: throw IllegalArgumentException()
    }

    private val cardNumberWatcher: TextWatcher = object : TextWatcher {

        override fun afterTextChanged(editable: Editable) {
            with(binding.secondInput) {
                // Detaching first matters because clear and insert below fire afterTextChanged
                // again; without this the watcher would re-enter itself endlessly.
                removeTextChangedListener(this@CardActivationFragment.cardNumberWatcher)
                editable.toString()
                    .run(cardFormatter::format)
                    .also { text ->
                        editable.clear()
                        // Inserting the formatted text at offset 0 into the cleared editable
                        // replaces the whole field content.
                        editable.insert(INITIAL_CODE, text)
                    }
                addTextChangedListener(this@CardActivationFragment.cardNumberWatcher)
            }
        }

        override fun beforeTextChanged(
            text: CharSequence,
            start: Int,
            count: Int,
            after: Int,
        ) = Unit

        override fun onTextChanged(
            text: CharSequence,
            start: Int,
            before: Int,
            count: Int,
        ) = Unit

    }

    override fun onViewReady() {
        binding.primaryButton.setOnPrimaryClick(ActivateCardAction(this))
        // The second input gets MultiScreenFocusListener and the first a FocusChangeHandler, each
        // given this fragment and its own index.
        binding.secondInput.onFocusChangeListener = MultiScreenFocusListener(this, 1)
        binding.firstInput.onFocusChangeListener = FocusChangeHandler(this, 0)
        // Added here and re-added by the watcher itself after every reformat.
        binding.secondInput.addTextChangedListener(cardNumberWatcher)
    }

    override fun getLayoutResId() = R.layout.fragment_card_activation

    override fun onPostViewCreated() {
        // All three observers use viewLifecycleOwner, so they stop when the view is destroyed, not
        // the fragment.
        viewModel.activationState.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        viewModel.actionEvent.observe(viewLifecycleOwner, ActionObserver(this, 0))
        viewModel.screenState.observe(viewLifecycleOwner, FragmentObserver(this, 2))
    }

    override fun initViews() {
        // 7 is the data-binding id of the view model variable
        binding.setVariable(7, viewModel)

        activationHelper
            .onboardingText(creditCardArg)
            .also {
                binding.hintText.text = it
            }

        requireContext()
            .getString(R.string.card_activation_activate_primary_description)
            .also {
                binding.subtitleText.text = it
            }

        // Posted, so the runnable runs on the input's message queue after the current layout pass.
        binding.secondInput.post(
            ExpiryFieldRunnable(
                this,
                binding = binding
            )
        )
        binding.iconInputLayout.setIconClickListener(object : IconTextInputLayout.OnIconClickListener {
            // The icon's top and bottom coordinates position the CVV expiry hint popup.
            override fun onIconClick(top: Int, bottom: Int) {
                cvvHintDialog
                    .show(top, bottom, getString(R.string.card_activation_cvv_expiration_hint))
            }
        })
        // Scrolling is handled by ScrollDismissListener, which is given this fragment.
        binding.scrollView.setOnScrollChangeListener(ScrollDismissListener(this))
    }

    override fun onPause() {
        // Dismissing the tooltip and keyboard before super.onPause stops them staying visible
        // while the screen is paused.
        cvvHintDialog.dismiss()
        hideKeyboard()
        super.onPause()
    }

    companion object {
        /**
         * Used as the insertion offset when rewriting the card number text.
         */
        private const val INITIAL_CODE = 0
    }
}
