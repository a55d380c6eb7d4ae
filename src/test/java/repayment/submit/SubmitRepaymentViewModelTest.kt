/*
 * Builds SubmitRepaymentViewModel through Koin from the repayment module plus test bindings:
 * inline dispatchers, an error resolver that echoes the code, and a RepaymentService that records
 * payments or throws while `offline` is set. fetchRepaymentUrl asks the service to pay and
 * publishes the returned page address. onUrlLoaded reads the response code from a loaded address
 * and sets either a Success result or a mapped error message. The tests cover completion, a failed
 * request and a refused payment.
 */
package repayment.submit

import android.app.Application
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.di.repayment.RepaymentModules
import app.domain.flows.RepaymentService
import dispatchers.DispatcherProvider
import ixvavik.ErrorMessageResolver
import jaja.co.uk.domain.entity.RepaymentCard
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repository.IntentRepository
import result.Result

/** Paying in the web page: the page comes from the back end, and its response code ends the payment. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SubmitRepaymentViewModelTest {
    @After
    fun tearDown() {
        // Every viewModel() call starts the global Koin context, and Koin refuses a second start.
        // Stopping it here lets the next test start again.
        stopKoin()
    }

    private val card = RepaymentCard("card-7", "4111 11** **** 1111", "0129", null)
    /**
     * Gets one (card id, amount) pair for each pay call that does not throw.
     */
    private val paid = mutableListOf<Pair<String, Double>>()
    /**
     * pay reads this flag on every call; while it is true, the request fails with an IOException.
     */
    private var offline = false

    /**
     * Starts Koin, so it can only be called once per test. The parameters inject the card and the
     * amount 10.1, which is why the first test expects 10.1 in `paid`.
     */
    private fun viewModel(): SubmitRepaymentViewModel = startKoin {
        modules(RepaymentModules.repaymentModule, module {
            single<DispatcherProvider> {
                object : DispatcherProvider {
                    override fun main() = Dispatchers.Unconfined
                    override fun io() = Dispatchers.Unconfined
                }
            }
            single { IntentRepository() }
            single<ErrorMessageResolver> {
                object : ErrorMessageResolver {
                    override fun getErrorMessage(code: String) = "Refused $code"
                }
            }
            single<RepaymentService> {
                object : RepaymentService {
                    override suspend fun cancel(repaymentCard: RepaymentCard) = Unit
                    override suspend fun getCards() = listOf(card)
                    override suspend fun getReference() = "ref"
                    override suspend fun pay(repaymentCard: RepaymentCard, d: Double): String {
                        if (offline) throw java.io.IOException("offline")
                        paid += repaymentCard.repaymentCardId to d
                        return "http://127.0.0.1/pay/${repaymentCard.repaymentCardId}"
                    }
                }
            }
        })
    }.koin.get { parametersOf(card, 10.1) }

    @Test
    fun thePaymentPageComesFromTheBackEndAndCodeZeroZeroCompletes() {
        val viewModel = viewModel()
        val url = MutableLiveData<String>()
        // Loading is set to true by hand first, so the later assertFalse shows that
        // fetchRepaymentUrl itself cleared it.
        viewModel.loading.value = true
        viewModel.fetchRepaymentUrl(url)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("card-7" to 10.1), paid)
        assertEquals("http://127.0.0.1/pay/card-7", url.value)
        assertFalse(viewModel.loading.value!!)

        // A response code of "00" in the query completes the payment, with a Success result and no
        // error message.
        viewModel.onUrlLoaded("http://127.0.0.1/done?jajaResponseCode=00")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(viewModel.resultData.value is Result.Success)
        assertEquals(null, viewModel.errorMessage.value)
    }

    @Test
    fun aFailedRequestForThePaymentPageEndsTheLoading() {
        // Set before the fetch, so the first pay call throws.
        offline = true
        val viewModel = viewModel()
        val url = MutableLiveData<String>()
        viewModel.loading.value = true
        viewModel.fetchRepaymentUrl(url)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(null, url.value)
        // Even when the request throws, loading is cleared and the url LiveData is never set.
        assertFalse(viewModel.loading.value!!)
    }

    @Test
    fun aRefusedPaymentGivesTheMappedMessageAndNoCompletion() {
        val viewModel = viewModel()
        // Any other code goes to the resolver as written in the query, so "Refused JPG-C-1" shows
        // the code is passed through unchanged and no result is set.
        viewModel.onUrlLoaded("http://127.0.0.1/done?jajaResponseCode=JPG-C-1")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Refused JPG-C-1", viewModel.errorMessage.value)
        assertEquals(null, viewModel.resultData.value)
    }
}
