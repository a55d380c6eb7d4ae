/*
 * Checks that requesting authorization for a transaction syncs first and only then emits the open
 * event. Both dispatchers are Unconfined, so the view model's coroutine runs at once. The main
 * looper is idled so the LiveData observer receives the event before the steps are compared.
 */
package app.authorization.pending

import android.os.Looper
import dispatchers.DispatcherProvider
import domain.sync.Syncer
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AuthorizationViewModel2Test {

    @Test
    fun refreshesThePendingListBeforeOpeningTheTransaction() {
        val steps = mutableListOf<String>()
        val viewModel = AuthorizationViewModel2(
            object : Syncer {
                override suspend fun sync() {
                    steps += "sync"
                }
            },
            object : DispatcherProvider {
                override fun main() = Dispatchers.Unconfined
                override fun io() = Dispatchers.Unconfined
            }
        )
        // observeForever needs no lifecycle owner, and each emitted transaction id is recorded in
        // the same list as the sync step.
        viewModel.openTransactionEvent.observeForever { steps += "open $it" }

        viewModel.requestAuthorization("trx-7")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("sync", "open trx-7"), steps)
    }
}
