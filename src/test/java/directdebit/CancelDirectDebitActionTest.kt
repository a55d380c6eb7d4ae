/*
 * Builds LoginViewModel over a permission check whose answer the test chooses and a status
 * repository that always returns the same direct debit with fixed bank details. The actions are
 * invoked directly, the main looper is idled so posted values land, and events are counted through
 * observeForever.
 */
package directdebit

import android.app.Application
import android.os.Looper
import app.account.model.DirectDebit
import app.directdebit2.PermissionChecker
import app.directdebit2.StatusRepository
import dispatchers.DefaultDispatcherProvider
import java.util.Date
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Viewing and cancelling a direct debit: the bank details come from the back end, and only a confirmed cancel closes the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CancelDirectDebitActionTest {
    private val details = DirectDebit.BankDetails("A Holder", "12345678", "112233")

    /**
     * check() returns the cancelled flag, so one view model gets a refusal and the other a
     * confirmation.
     */
    private fun viewModel(cancelled: Boolean) = LoginViewModel(
        object : PermissionChecker {
            override suspend fun check() = cancelled
        },
        object : StatusRepository {
            // Every update returns these same bank details, so state can be compared with details
            // by equality.
            override suspend fun update(z: Boolean) = DirectDebit(7, null, details, "S", Date())
            override fun observeStatus() = emptyFlow<DirectDebit>()
        },
        DefaultDispatcherProvider(),
    )

    @Test
    fun refreshShowsTheStoredBankDetailsAndOnlyAConfirmedCancelPostsTheEvent() = runBlocking {
        val refused = viewModel(cancelled = false)
        RefreshDirectDebitInfoAction(refused)()
        CancelDirectDebitAction(refused)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(details, refused.state.value)
        // The observer is added after both actions have run and the looper has idled. A LiveData
        // delivers its latest value to a new observer, so an event from the refused cancel would
        // still be counted here.
        var events = 0
        refused.events.observeForever { events++ }
        assertEquals(0, events)

        val accepted = viewModel(cancelled = true)
        // The same counter carries on, so a total of 1 means this confirmed cancel posted exactly
        // one event.
        accepted.events.observeForever { events++ }
        CancelDirectDebitAction(accepted)()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, events)
    }
}
