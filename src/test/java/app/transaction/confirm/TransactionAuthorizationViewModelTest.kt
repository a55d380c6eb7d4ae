/*
 * Checks that TransactionAuthorizationViewModel throttles checkPendingAuthorizations using the
 * time from its ExpiryProvider, and posts each fetched confirmation to pendingDetails. The clock
 * is a local variable the test moves by hand, and both dispatchers are Unconfined, so each fetch
 * starts inside the call. Calls at 10000, 12000 and 12001 ms are expected to fetch twice: at the
 * first call, and again exactly 2000 ms later. The call one millisecond after that does not fetch.
 */
package app.transaction.confirm

import android.os.Looper
import app.session.ExpiryProvider
import app.transaction.ConfirmationSource
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionAuthorizationViewModelTest {

    @Test
    fun checksAgainOnlyAfterTwoSecondsAndPostsWhatItFinds() {
        // Epoch milliseconds handed back as the current date by the ExpiryProvider.
        var now = 10_000L
        var fetches = 0
        val details = TransactionConfirmationDetails("t1", "Shop", null, "A B", 0L, 60_000L, "9.99", "GBP")
        val viewModel = TransactionAuthorizationViewModel(
            object : ConfirmationSource {
                override suspend fun fetchConfirmation(): TransactionConfirmationDetails {
                    fetches++
                    return details
                }
            },
            object : ExpiryProvider {
                override fun getExpiryDate() = Date(now)
            },
            object : DispatcherProvider {
                override fun main() = Dispatchers.Unconfined
                override fun io() = Dispatchers.Unconfined
            }
        )
        val posted = mutableListOf<TransactionConfirmationDetails?>()
        // observeForever keeps pendingDetails observed without a lifecycle and collects every
        // value posted.
        viewModel.pendingDetails.observeForever { posted += it }

        viewModel.checkPendingAuthorizations()
        now += 2_000L
        viewModel.checkPendingAuthorizations()
        now += 1L
        viewModel.checkPendingAuthorizations()
        // Delivers anything posted to the main looper before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, fetches)
        assertEquals(details, posted.last())
    }
}
