/*
 * Checks how PasswordViewModel turns the typed password and its confirmation into four per-rule
 * states and the match and mismatch flags. It uses a real PasswordValidator and dispatchers that
 * run work inline. Each test builds a screen with every state observed, sets both inputs, then
 * reads the states back at once.
 */
package passwordscreen

import android.app.Application
import app.validation.PasswordValidator
import app.validation.ServiceP.ValueState
import dispatchers.DispatcherProvider
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PasswordViewModelTest {
    /**
     * Both main and io are Unconfined, so any coroutine the view model launches runs on the
     * calling thread, and its results are in place as soon as a setter returns.
     */
    private val direct = object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }

    /** Observed in the order the create-password layout binds them. */
    private fun screen() = PasswordViewModel(PasswordValidator(), direct).apply {
        // The empty observers make each LiveData active, which a LiveData derived from the inputs
        // needs before it updates its value.
        listOf(primaryValue, secondaryValue, tertiaryValue, quaternaryValue).forEach { it.value.observeForever {} }
        matchState.value.observeForever {}
        mismatchState.value.observeForever {}
    }

    @Test
    fun aStrongConfirmedPasswordCanBeSubmitted() {
        val viewModel = screen()
        viewModel.password.value = "Secret123"
        viewModel.confirmPassword.value = "Secret123"
        assertEquals(true, viewModel.matchState.value.value)
        assertEquals(false, viewModel.mismatchState.value.value)
    }

    @Test
    fun eachBrokenRuleIsShownAndBlocksSubmission() {
        val viewModel = screen()
        // "secret" yields INVALID for the first, second and fourth rule states and VALID for the
        // third. Although the confirmation is identical, matchState stays false while any rule
        // fails.
        viewModel.password.value = "secret"
        viewModel.confirmPassword.value = "secret"
        assertEquals(ValueState.INVALID, viewModel.primaryValue.value.value)
        assertEquals(ValueState.INVALID, viewModel.secondaryValue.value.value)
        assertEquals(ValueState.VALID, viewModel.tertiaryValue.value.value)
        assertEquals(ValueState.INVALID, viewModel.quaternaryValue.value.value)
        assertEquals(false, viewModel.matchState.value.value)
    }

    @Test
    fun aDifferentConfirmationIsAMismatch() {
        val viewModel = screen()
        // "Secret123" passes every rule in the first test, so the one-character difference alone
        // turns mismatchState on and matchState off.
        viewModel.password.value = "Secret123"
        viewModel.confirmPassword.value = "Secret124"
        assertEquals(true, viewModel.mismatchState.value.value)
        assertEquals(false, viewModel.matchState.value.value)
    }
}
