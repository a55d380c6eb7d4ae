/*
 * Builds BankDetailsViewModel with real validators over the application context and a dispatcher
 * provider whose main and io are both Unconfined. Each test starts from a valid form, changes an
 * input or the declaration, calls updateButtonState and reads buttonEnabled.
 */
package directdebit.update

import androidx.test.core.app.ApplicationProvider
import app.validation.AccountHolderNameValidator
import app.validation.AccountNumberValidator
import app.validation.SortCodeValidator
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BankDetailsViewModelTest {

    /**
     * With both dispatchers Unconfined, the view model's coroutines start inline on the test
     * thread, so results can be read without idling a looper.
     */
    private val direct = object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }

    private fun viewModel(): BankDetailsViewModel {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        return BankDetailsViewModel(
            SortCodeValidator(context), AccountNumberValidator(context), AccountHolderNameValidator(context), direct
        ).apply {
            // The sort code is entered with dashes; the first test expects bankDetails() to give
            // it as 123456.
            sortCode.set("12-34-56")
            accountNumber.set("12345678")
            recipientName.set("Jane Doe")
        }
    }

    @Test
    fun filledFormIsSubmittedOnlyOnceTheDeclarationIsTicked() {
        val viewModel = viewModel()
        // All three fields are valid but the declaration is unticked, so the button stays off.
        // buttonEnabled changes only when updateButtonState is called, so each check calls it
        // after changing inputs.
        viewModel.updateButtonState()
        assertFalse(viewModel.buttonEnabled.get())

        viewModel.confirmChecked.set(true)
        viewModel.updateButtonState()
        assertTrue(viewModel.buttonEnabled.get())
        assertEquals("123456", viewModel.bankDetails().sortCode)
        assertEquals("Jane Doe", viewModel.bankDetails().accountHolder)
    }

    @Test
    fun aShortSortCodeOrAccountNumberKeepsTheButtonDisabled() {
        val viewModel = viewModel().apply { confirmChecked.set(true) }
        // A sort code of five digits fails the check. After six digits are restored, a seven-digit
        // account number fails in turn, so each field on its own keeps the button off.
        viewModel.sortCode.set("12-34-5")
        viewModel.updateButtonState()
        assertFalse(viewModel.buttonEnabled.get())

        viewModel.sortCode.set("12-34-56")
        viewModel.accountNumber.set("1234567")
        viewModel.updateButtonState()
        assertFalse(viewModel.buttonEnabled.get())
    }
}
