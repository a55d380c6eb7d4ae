/*
 * Turns the Tap and Pay client's data-changed callbacks into a hot SharedFlow of Unit signals. The
 * listener is registered when the callbackFlow starts and removed in awaitClose. Eager sharing in
 * a Dispatchers.Default scope registers it when the class is built, not when a collector first
 * subscribes.
 */
package app.googlepay

import com.google.android.gms.tapandpay.TapAndPayClient
import jaja.co.uk.util.logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn

class GoogleWalletDataChangesUseCase(private val repository: TapAndPayClient) {

    private val scope = CoroutineScope(Dispatchers.Default)

    /**
     * shareIn replays nothing by default, so collectors see only changes that happen after they
     * subscribe.
     */
    val dataChanges: SharedFlow<Unit> = callbackFlow {
        Logger.info("Started observing Google Pay wallet data changes")
        val listener = WalletChangeListener(this)
        repository.registerDataChangedListener(listener)
        awaitClose {
            Logger.info("Stopped observing Google Pay wallet data changes")
            repository.removeDataChangedListener(listener)
            cancel()
        }
    }.shareIn(scope, SharingStarted.Eagerly)
}
