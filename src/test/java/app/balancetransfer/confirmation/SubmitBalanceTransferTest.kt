/*
 * Checks that SubmitBalanceTransferViewModel turns the chosen offer and payee into a
 * SubmitBalanceTransfer request and reports progress as events. A stub ViewModelRepository either
 * records each submitted body or throws an APIException carrying HTTP 400 and a given code. submit
 * collects the first two events (Loading, then the outcome) while the submit runs, and returns
 * them. Both dispatchers are Unconfined, so everything runs on the runBlocking thread.
 */
package app.balancetransfer.confirmation

import android.app.Application
import app.auth3.ViewModelRepository
import balancetransfer.BalanceTransferOffer
import balancetransfer.BalanceTransferOffersContent
import balancetransfer.SubmitBalanceTransfer
import jaja.co.uk.domain.api.exceptions.APIException
import jaja.co.uk.domain.api.exceptions.ApiException
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferInput
import jaja.co.uk.presentation.screens.balanceTransfer.BalanceTransferValue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import dispatchers.DispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import result.Result
import start.FirebaseOnlyApplication
import sync.SyncAction
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = FirebaseOnlyApplication::class)
class SubmitBalanceTransferTest {

    /** The back end: records what is submitted, or refuses it with [refusal]. */
    private class Server(val refusal: String? = null) : ViewModelRepository {
        val submitted = mutableListOf<SubmitBalanceTransfer>()
        override suspend fun submitBalanceTransfer(body: SubmitBalanceTransfer) {
            // With a refusal set, the body is never recorded.
            refusal?.let { throw APIException(ApiException.HttpException(400), code = it) }
            submitted += body
        }

        /**
         * offers is not used by these tests and fails if called.
         */
        override suspend fun offers(height: Long) = throw UnsupportedOperationException()
    }

    private val dispatchers = object : DispatcherProvider {
        override fun main() = Dispatchers.Unconfined
        override fun io() = Dispatchers.Unconfined
    }

    /**
     * The input has one payee with 250.0 and offer promo-1. The expected request keeps only the
     * offer id, the amount and the payee's name and number.
     */
    private val input = BalanceTransferInput(
        BalanceTransferInput.BalanceTransferInputState.BalanceTransferInputInitial,
        BalanceTransferOffer("promo-1", 3.9, 2.0, 12, null, Date()),
        listOf(BalanceTransferValue(cardHolder = "A N Other", cardNumber = "4111111111111111", amountToTransfer = 250.0)),
        1000.0
    )

    private fun submit(server: Server): List<Result<Unit>> = runBlocking {
        val viewModel = SubmitBalanceTransferViewModel(SyncAction(server), dispatchers)
        // take(2) ends collection after the second event, so await returns.
        val events = async(Dispatchers.Unconfined) { viewModel.events.take(2).toList() }
        // yield lets the collector subscribe before the submit starts, so the Loading event is not
        // missed.
        yield()
        viewModel.submitBalanceTransferCoroutine(input)
        events.await()
    }

    @Test
    fun transferIsSentWithTheOfferAndPayeeAndEndsInSuccess() {
        val server = Server()
        // Success follows Loading, and exactly one body must have reached the server.
        assertEquals(listOf(Result.Loading, Result.Success(Unit)), submit(server))
        val expected = SubmitBalanceTransfer(
            "promo-1",
            listOf(SubmitBalanceTransfer.Value(
                SubmitBalanceTransfer.Value.Amount(250.0),
                SubmitBalanceTransfer.Value.Payee("A N Other", "4111111111111111")
            ))
        )
        assertEquals(listOf(expected), server.submitted)
    }

    @Test
    fun refusalCode10118IsPassedOnAndOtherCodesAreAPlainError() {
        // Code 10118 is passed on as the error's value. Any other code, such as 50100, becomes
        // Result.Error with no value.
        assertEquals(Result.Error(10118), submit(Server("10118"))[1])
        assertEquals(Result.Error(), submit(Server("50100"))[1])
    }
}
