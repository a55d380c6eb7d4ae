/*
 * Fills the direct debit's bank-details form in SetupDirectDebitBankDetailsActivity and checks
 * both how the sort code is shown and the result handed back. The test types the three inputs into
 * the form's binding, ticks the checkbox after passing the debounce, and waits for the primary
 * button to become enabled. After the click it checks RESULT_OK and the BankDetails extra, whose
 * sort code holds only the six digits.
 */
package jaja.co.uk.presentation.screens.directDebit.bankDetails.setup

import android.app.Activity
import android.app.Application
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import app.account.model.DirectDebit
import config.BackendClients
import jaja.asda.co.uk.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The direct debit's bank-details form: a sort code typed as digits is shown with dashes and handed on as its six digits. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SetupDirectDebitBankDetailsActivityTest {

    private val clients = BackendClients()

    @After
    fun tearDown() {
        stopKoin()
        clients.close()
    }

    @Test
    fun aSortCodeTypedAsDigitsSetsUpTheDirectDebit() {
        clients.startLoggedIn("dd-bank-details-test.realm")
        val activity = Robolectric.buildActivity(SetupDirectDebitBankDetailsActivity::class.java).setup().get()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // single fails unless the nav host holds exactly one fragment, the form; its binding gives
        // direct access to the inputs.
        val form = (navHost.childFragmentManager.fragments.single() as SetupDirectDebitBankDetailsFragment).binding
        // Six plain digits are typed; the next assertions expect them shown as 11-22-33 and
        // returned as 112233.
        form.firstInput.setText("112233")
        form.secondInput.setText("12345678")
        form.thirdInput.setText("Alex Morgan")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        form.checkbox.performClick()
        // The primary button is enabled only after the inputs and the checkbox have been
        // processed, so the test waits for it.
        clients.idleUntil { form.buttonGroup.viewBinding.primaryButton.isEnabled }
        // The dashes come from the form's formatting, since only digits were typed.
        assertEquals("11-22-33", form.firstInput.text.toString())
        form.buttonGroup.viewBinding.primaryButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // BankDetails is compared by equality, so every field, including the undashed sort code,
        // must match.
        assertEquals(DirectDebit.BankDetails("Alex Morgan", "12345678", "112233"),
            shadowOf(activity).resultIntent.getSerializableExtra("param_bank_details"))
    }
}
