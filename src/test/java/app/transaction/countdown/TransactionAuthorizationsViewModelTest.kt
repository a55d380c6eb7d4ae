/*
 * Checks that TransactionAuthorizationsViewModel drops each confirmation from itemsLiveData once
 * its timeout has passed, measured against the ExpiryProvider clock. Two items start at time 0
 * with 3000 ms and 10000 ms timeouts, and the SerializableSource fake returns null. Moving the
 * clock to 4000 and running the main looper for four seconds removes the short item. Moving it to
 * 10000 and running six more seconds removes the long one.
 */
package app.transaction.countdown

import android.os.Looper
import app.session.ExpiryProvider
import app.transaction.SerializableSource
import dispatchers.DispatcherProvider
import jaja.co.uk.domain.entity.transactions.TransactionConfirmationDetails
import jaja.co.uk.domain.entity.transactions.TransactionsConfirmationDetails
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TransactionAuthorizationsViewModelTest {

    @Test
    fun itemsLeaveTheListAsTheirTimeRunsOut() {
        // Milliseconds read by the ExpiryProvider; the item timeouts are measured from 0 on this
        // clock.
        var now = 0L
        fun item(id: String, timeoutMs: Long) =
            TransactionConfirmationDetails(id, "Shop", null, "A B", 0L, timeoutMs, "9.99", "GBP")
        val viewModel = TransactionAuthorizationsViewModel(
            TransactionsConfirmationDetails(listOf(item("short", 3_000L), item("long", 10_000L))),
            object : ExpiryProvider {
                override fun getExpiryDate() = Date(now)
            },
            object : SerializableSource {
                override suspend fun fetchSerializable(): TransactionsConfirmationDetails? = null
            },
            object : DispatcherProvider {
                override fun main() = Dispatchers.Unconfined
                override fun io() = Dispatchers.Unconfined
            }
        )
        val looper = shadowOf(Looper.getMainLooper())
        assertEquals(listOf("short", "long"), viewModel.itemsLiveData.value!!.map { it.transaction.transactionId })

        now = 4_000L
        // idleFor moves Robolectric's main looper clock and runs any task that falls due within
        // those four seconds.
        looper.idleFor(Duration.ofSeconds(4))
        assertEquals(listOf("long"), viewModel.itemsLiveData.value!!.map { it.transaction.transactionId })

        now = 10_000L
        // At 10000 the long item's timeout is reached exactly, and it is expected to leave on that
        // equality.
        looper.idleFor(Duration.ofSeconds(6))
        assertEquals(emptyList<String>(), viewModel.itemsLiveData.value!!.map { it.transaction.transactionId })
    }
}
