/*
 * Starts the stable hardware id request and passes its completion to StableHardwareIdListener,
 * which sends or closes through this producer scope. awaitClose keeps the producer suspended until
 * the channel is closed or the collector cancels.
 */
package app.googlepay

import com.google.android.gms.tapandpay.TapAndPayClient
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class StableHardwareIdProducer(private val useCase: TapAndPayClient) {

    suspend fun ProducerScope<String?>.produceStableHardwareId() {
        val hardwareIdClient = useCase.getStableHardwareId()
        val listener = StableHardwareIdListener(this)
        hardwareIdClient.addOnCompleteListener(listener)

        awaitClose {
            cancel()
        }
    }
}
