/*
 * Builds the balance-transfer view models through Koin from BalanceTransferModule, with a test
 * module giving Unconfined dispatchers and the three validators it needs, and checks their amount
 * rules. setUp starts Koin before each test and tearDown stops it. The first test drives
 * BalanceTransferViewModel through its threshold, selected offer and selected transfers; the
 * second builds BalanceTransferAddValueViewModel from a limit and an already edited transfer.
 */
package balancetransfer.di

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.balance.BalanceTransferAddValueViewModel
import app.validation.BalanceTransferAmountValidator
import app.validation.CardNumberValidator
import app.validation.CardholderNameValidator
import balancetransfer.BalanceTransferOffer
import dispatchers.DispatcherProvider
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferInput
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferInput.BalanceTransferInputState
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferViewModel
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The balance-transfer view models as the Application's BalanceTransferViewModels module builds them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BalanceTransferModuleTest {

    @Before
    fun setUp() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        startKoin {
            modules(module {
                single<DispatcherProvider> {
                    object : DispatcherProvider {
                        override fun main() = Dispatchers.Unconfined
                        override fun io() = Dispatchers.Unconfined
                    }
                }
                // factory makes a new validator on each request rather than sharing one.
                factory { CardNumberValidator(context) }
                factory { CardholderNameValidator(context) }
                factory { BalanceTransferAmountValidator(context) }
            }, BalanceTransferModule)
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    @Test
    fun transfersMustTogetherExceedTheThreshold() {
        val viewModel = GlobalContext.get().get<BalanceTransferViewModel>()
        val states = mutableListOf<BalanceTransferInput>()
        // Every emitted state is kept, so the checks read the latest with states.last().
        viewModel.state.observeForever { states += it }
        viewModel.threshold = 100.0
        viewModel.selectedAccount.value = BalanceTransferOffer("promo-1", 3.9, 2.0, 12, null, Date())

        // 60 plus 40 is exactly the threshold of 100 and is expected to fail, so the total must be
        // strictly above it.
        viewModel.selectedTransfers.value = listOf(transfer(60.0), transfer(40.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BalanceTransferInputState.BalanceTransferInputFailed, states.last().state)

        // 60 plus 50 is 110, above 100, and should give the initial state with a maxAllowedAmount
        // of 100.
        viewModel.selectedTransfers.value = listOf(transfer(60.0), transfer(50.0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BalanceTransferInputState.BalanceTransferInputInitial, states.last().state)
        assertEquals(100.0, states.last().maxAllowedAmount, 0.0)
    }

    @Test
    fun editedTransferIsCheckedAgainstTheLimitPassedFirst() {
        val edited = BalanceTransferValue(cardHolder = "A N Other", cardNumber = "4111111111111111", amountToTransfer = 600.0)
        // The limit 500 comes first and the edited transfer second; its 600 is already over the
        // limit when the view model is built, so the first result is invalid.
        val viewModel = GlobalContext.get().get<BalanceTransferAddValueViewModel> { parametersOf(500.0, edited) }

        assertFalse(viewModel.amountResultState.value!!.isValid)
        // 500 equals the limit, so validating again gives a valid result.
        viewModel.amountState.value = 500.0
        viewModel.validateAmount()
        assertTrue(viewModel.amountResultState.value!!.isValid)
        // toValue keeps the edited transfer's id.
        assertEquals(edited.id, viewModel.toValue().id)
    }

    private fun transfer(amount: Double) =
        BalanceTransferValue(cardHolder = "A N Other", cardNumber = "4111111111111111", amountToTransfer = amount)
}
