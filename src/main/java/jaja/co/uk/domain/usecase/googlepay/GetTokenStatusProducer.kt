/*
 * Feeds a card's provisioning state into a coroutine producer from the Tap and Pay token list.
 */
package jaja.co.uk.domain.usecase.googlepay

import app.googlepay.GetCardProvisioningState
import app.googlepay.TokenListCallback
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import com.google.android.gms.tapandpay.TapAndPayClient

suspend fun ProducerScope<CardProvisioningState>.getTokenStatus(
    wallet: TapAndPayClient,
    cardId: String,
    listener: GetCardProvisioningState,
) {
    // The token list arrives asynchronously, and TokenListCallback receives this producer, the
    // card id and the listener when the task completes.
    wallet.listTokens()
        .addOnCompleteListener(
            TokenListCallback(
                this,
                cardId,
                listener,
            )
        )
    // Suspends until the channel closes, then cancels this producer's scope.
    awaitClose { cancel() }
}
