package app.googlepay

import com.google.android.gms.tapandpay.TapAndPay
import kotlinx.coroutines.channels.ProducerScope

/** Passes each wallet data change on to the flow that registered it. */
class WalletChangeListener(private val producer: ProducerScope<Unit>) : TapAndPay.DataChangedListener {
    override fun onDataChanged() {
        producer.trySend(Unit)
    }
}
