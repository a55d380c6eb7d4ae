/*
 * Base fragment for a direct-debit bank-details form. It binds the shared view model, sends
 * bankDetails to the subclass's submitUpdate on click, and has one observer on the tick box and
 * three fields re-run updateButtonState, which copies the recomputed flag to the button.
 */
package directdebit.update

import app.account.model.DirectDebit
import app.databinding.AbstractFormBinding
import app.document.ui.BindingFragment
import app.ui.text.TextCleaningWatcher
import jaja.asda.co.uk.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The bank-details form of a direct debit (sort code, account number, account holder). Subclasses
 * give the button and title texts and decide what a submitted form does.
 */
abstract class UpdateDirectDebitFragment : BindingFragment<AbstractFormBinding>() {

    /**
     * The view model outlives the view, so callbacks put on its fields must be taken off in
     * onDestroyView.
     */
    val viewModel: BankDetailsViewModel by viewModel()

    abstract val buttonText: String
    abstract val screenTitle: String

    private var propertyObserver: PropertyObserver? = null

    abstract fun submitUpdate(bankDetails: DirectDebit.BankDetails)

    override fun getLayoutResId() = R.layout.fragment_update_direct_debit

    override fun onPostViewCreated() {
        binding.viewModel = viewModel
        binding.buttonGroup.setPrimaryText(buttonText)
        binding.buttonGroup.setOnPrimaryClick { submitUpdate(viewModel.bankDetails()) }
        // Keeping the reference lets onDestroyView remove this same instance. Without that, the
        // view model's fields would keep calling into the fragment after its view is gone.
        val observer = PropertyObserver(this).also { propertyObserver = it }
        viewModel.confirmChecked.addOnPropertyChangedCallback(observer)
        viewModel.sortCode.addOnPropertyChangedCallback(observer)
        viewModel.accountNumber.addOnPropertyChangedCallback(observer)
        viewModel.recipientName.addOnPropertyChangedCallback(observer)
        // The sort code is shown as the validator takes it ("11-22-33") whatever the user types.
        binding.firstInput.addTextChangedListener(TextCleaningWatcher(binding.firstInput, { text ->
            text.filter(Char::isDigit).take(6).chunked(2).joinToString("-")
        }) { viewModel.sortCode.set(it) })
        // This runs once here because the callbacks fire only on later changes. Before any input,
        // the fields are null and are validated as empty strings.
        updateButtonState()
    }

    fun updateButtonState() {
        viewModel.updateButtonState()
        // The flag is read after the view model recomputes buttonEnabled, so the button shows this
        // edit's result.
        binding.buttonGroup.setPrimaryEnabled(viewModel.buttonEnabled.get())
    }

    override fun onDestroyView() {
        propertyObserver?.let { observer ->
            viewModel.confirmChecked.removeOnPropertyChangedCallback(observer)
            viewModel.sortCode.removeOnPropertyChangedCallback(observer)
            viewModel.accountNumber.removeOnPropertyChangedCallback(observer)
            viewModel.recipientName.removeOnPropertyChangedCallback(observer)
        }
        propertyObserver = null
        super.onDestroyView()
    }

    /** Any edit of the form re-evaluates the button. */
    private class PropertyObserver(private val fragment: UpdateDirectDebitFragment) :
        androidx.databinding.Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: androidx.databinding.Observable?, propertyId: Int) {
            fragment.updateButtonState()
        }
    }
}
