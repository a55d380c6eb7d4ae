package directdebit.update

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.account.model.DirectDebit
import app.validation.AccountHolderNameValidator
import app.validation.AccountNumberValidator
import app.validation.SortCodeValidator
import dispatchers.DispatcherProvider
import validator.CardItem
import viewmodel.coroutines.CommonViewModel

/**
 * The bank-details form of a direct debit (sort code, account number, account holder): the
 * fields the layout binds two-way, their validation results, and the submit button's state.
 */
class BankDetailsViewModel(
    val sortCodeValidator: SortCodeValidator,
    val accountNumberValidator: AccountNumberValidator,
    val referenceValidator: AccountHolderNameValidator,
    dispatcherProvider: DispatcherProvider
) : CommonViewModel(dispatcherProvider) {

    val sortCode = ObservableField<String>()
    val accountNumber = ObservableField<String>()
    val recipientName = ObservableField<String>()
    val reference: ObservableField<String> get() = recipientName

    val sortCodeError = ObservableField<CardItem>()
    val accountNumberError = ObservableField<CardItem>()
    val recipientNameError = ObservableField<CardItem>()
    val sortCodeValidation: ObservableField<CardItem> get() = sortCodeError
    val accountNumberValidation: ObservableField<CardItem> get() = accountNumberError
    val referenceValidation: ObservableField<CardItem> get() = recipientNameError

    val confirmChecked = ObservableBoolean()
    val buttonEnabled = ObservableBoolean()

    /** Prefills the form with the details the customer has on file. */
    fun setBankDetails(bankDetails: DirectDebit.BankDetails) {
        sortCode.set(bankDetails.sortCode)
        accountNumber.set(bankDetails.accountNumber)
        recipientName.set(bankDetails.accountHolder)
    }

    /** The button is enabled once all three fields pass and the declaration is ticked. */
    fun updateButtonState() {
        buttonEnabled.set(
            confirmChecked.get() &&
                sortCodeValidator.validate(sortCode.get().orEmpty()).isValid &&
                accountNumberValidator.validate(accountNumber.get().orEmpty()).isValid &&
                referenceValidator.validate(recipientName.get().orEmpty()).isValid
        )
    }

    fun bankDetails() = DirectDebit.BankDetails(
        accountHolder = recipientName.get().orEmpty(),
        accountNumber = accountNumber.get().orEmpty(),
        // The form shows the sort code with dashes; the direct debit takes its six digits.
        sortCode = sortCode.get().orEmpty().replace("-", "")
    )
}
